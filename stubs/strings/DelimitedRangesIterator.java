// Stand-in for kotlin's iterator over the ranges between delimiters (outside code).
package strings;

import java.util.Iterator;

import kotlin.ranges.IntRange;

public final class DelimitedRangesIterator implements Iterator<IntRange> {
    public final DelimitedRanges ranges;
    private int start;
    /** Where the next delimiter search begins; -1 once the last range was given. */
    private int search;

    public DelimitedRangesIterator(DelimitedRanges ranges) {
        this.ranges = ranges;
    }

    @Override
    public boolean hasNext() {
        return search >= 0;
    }

    @Override
    public IntRange next() {
        // No NoSuchElementException is thrown once hasNext() is false, unlike kotlin's iterator.
        CharSequence input = ranges.input;
        int[] match = search > input.length() ? null : ranges.matcher.match(input, search);
        IntRange range;
        if (match == null) {
            range = new IntRange(start, input.length() - 1);
            search = -1;
        } else {
            range = new IntRange(start, match[0] - 1);
            start = match[0] + match[1];
            // An empty delimiter moves on by one so the search ends.
            search = start + (match[1] == 0 ? 1 : 0);
        }
        return range;
    }
}
