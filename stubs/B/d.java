// Stand-in for androidx.core's ContextCompat (outside code): a is checkSelfPermission.
package B;

import android.content.Context;

public final class d {
    private d() {
    }

    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
