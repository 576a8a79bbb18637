// Stand-in for androidx.core helpers (outside code): k0 pins a shortcut (ShortcutManagerCompat), x turns dp into pixels.
package v1;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

public final class a_2 {
    private a_2() {
    }

    /** Asks the launcher to pin the shortcut; false when it can't. The label is its id. */
    public static boolean k0(Context context, D.d shortcut) {
        // Only ShortcutManager is tried; ShortcutManagerCompat falls back to a launcher broadcast
        // before API 26.
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        if (manager == null || !manager.isRequestPinShortcutSupported()) {
            return false;
        }
        ShortcutInfo info = new ShortcutInfo.Builder(shortcut.n, shortcut.p.toString())
                .setShortLabel((CharSequence) shortcut.p)
                .setIcon(shortcut.q.toIcon())
                .setIntents((Intent[]) shortcut.o)
                .build();
        return manager.requestPinShortcut(info, null);
    }

    public static int x(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
