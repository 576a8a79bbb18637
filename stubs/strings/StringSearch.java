// Stand-in for kotlin's string search and number parsing (outside code): hands on to StringsKt.
package strings;

import kotlin.text.StringsKt;

public final class StringSearch {
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
