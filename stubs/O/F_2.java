// Stand-in for androidx core's ViewCompat (outside code).
package O;

import android.view.View;

import app.consent.InsetsListener;
import app.consent.WindowInsetsInfo;

public final class F_2 {
    /** setOnApplyWindowInsetsListener: the view's insets go to the listener. */
    public static void l(View view, InsetsListener listener) {
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.applyBottomInset(v, new WindowInsetsInfo(insets)).impl);
    }
}
