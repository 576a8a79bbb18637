// Stand-in for kotlin's Sequence.asIterable() over the delimited ranges (outside code).
package sequences;

import java.util.Iterator;

import ranges.IndexRange;
import strings.DelimitedRanges;
import strings.DelimitedRangesIterator;

public final class SequenceIterable implements Iterable<IndexRange> {
    public final DelimitedRanges ranges;

    public SequenceIterable(DelimitedRanges ranges) {
        this.ranges = ranges;
    }

    @Override
    public Iterator<IndexRange> iterator() {
        return new DelimitedRangesIterator(ranges);
    }
}
