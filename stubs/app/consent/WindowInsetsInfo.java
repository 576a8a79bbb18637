// Stand-in for androidx core's WindowInsetsCompat (outside code): wraps the platform insets.
package app.consent;

import android.view.WindowInsets;

public final class WindowInsetsInfo {
    public static final WindowInsetsInfo CONSUMED = new WindowInsetsInfo(WindowInsets.CONSUMED);

    public final WindowInsets impl;

    public WindowInsetsInfo(WindowInsets impl) {
        this.impl = impl;
    }
}
