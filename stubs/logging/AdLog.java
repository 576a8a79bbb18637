// Stand-in for the ads SDK's logger (outside code).
package logging;

import android.util.Log;

public final class AdLog {
    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
