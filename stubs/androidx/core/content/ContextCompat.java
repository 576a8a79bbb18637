// Stand-in for androidx.core's ContextCompat (outside code).
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {
    private ContextCompat() {
    }

    /**
     * Unlike androidx, which throws on a null permission, this stub passes it on unchecked.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
