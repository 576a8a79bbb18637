// Stand-in for androidx core's WindowCompat (outside code).
package windows;

import android.view.Window;

public final class WindowHelper {
    public static void setFitsSystemWindows(Window window, boolean fits) {
        // Calls the API 30 method on every version; WindowCompat sets system UI flags below API
        // 30.
        window.setDecorFitsSystemWindows(fits);
    }
}
