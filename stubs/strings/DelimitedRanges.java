// Stand-in for kotlin's sequence of the ranges between delimiters (outside code).
package strings;

import java.util.Iterator;

import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

/**
 * Always from index 0 with no limit, unlike kotlin's sequence.
 */
public final class DelimitedRanges implements Sequence<IntRange> {
    public final CharSequence input;
    public final DelimiterMatcher matcher;

    public DelimitedRanges(CharSequence input, DelimiterMatcher matcher) {
        this.input = input;
        this.matcher = matcher;
    }

    @Override
    public Iterator<IntRange> iterator() {
        return new DelimitedRangesIterator(this);
    }
}
