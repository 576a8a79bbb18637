// Stand-in for kotlin's split delimiter lookup (outside code): hands on to StringsKt.indexOf.
package strings;

import java.util.List;

import kotlin.text.StringsKt;

public final class DelimiterMatcher {
    public final List<String> delimiters;

    public DelimiterMatcher(List<String> delimiters) {
        this.delimiters = delimiters;
    }

    /** {index, length} of the earliest delimiter at or after from, or null. */
    public int[] match(CharSequence input, int from) {
        int[] best = null;
        for (String delimiter : delimiters) {
            // Always case-sensitive; kotlin's split can ignore case.
            int index = StringsKt.indexOf(input, delimiter, from, false);
            if (index >= 0 && (best == null || index < best[0])) {
                best = new int[]{index, delimiter.length()};
            }
        }
        return best;
    }
}
