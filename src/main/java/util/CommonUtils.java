/*
 * Two static helpers: a one-element list that cannot be changed, and date text parsed to epoch
 * millis with a fixed fallback.
 */
package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class CommonUtils {
    public static List<String> listOf(String element) {
        return Collections.singletonList(element);
    }

    /** "yyyy/MM/dd" in the default time zone to millis; unparseable text gives the app's default birth date. */
    public static long dateToMillis(String text) {
        try {
            // A new formatter per call, since SimpleDateFormat is not thread-safe; it is lenient,
            // so month 13 rolls into January of the next year.
            return new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).parse(text).getTime();
        } catch (ParseException e) {
            return -2208996000000L;
        }
    }
}
