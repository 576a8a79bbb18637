// Stand-in for kotlin's sequence of the ranges between delimiters (outside code).
package strings;

public final class DelimitedRanges {
    public final CharSequence input;
    public final DelimiterMatcher matcher;

    public DelimitedRanges(CharSequence input, DelimiterMatcher matcher) {
        this.input = input;
        this.matcher = matcher;
    }
}
