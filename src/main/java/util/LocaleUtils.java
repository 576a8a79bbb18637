/*
 * wrap turns an underscore code into a language tag, for example pt_BR into pt-BR, and builds a
 * context from a copy of the current configuration, leaving the original untouched.
 */
package util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public final class LocaleUtils {
    /**
     * A context whose configuration has the locale of code (such as en_US); it also becomes the
     * default locale.
     */
    public static Context wrap(Context context, String code) {
        Locale locale = Locale.forLanguageTag(code.replace('_', '-'));
        // setDefault changes the default locale for the whole process, not only for the returned
        // context.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
