// Stand-in for androidx core's ViewCompat (outside code).
package androidx.core.view;

import android.view.View;

import app.consent.InsetsListener;
import app.consent.WindowInsetsInfo;

public final class ViewCompat {
    /** The view's insets go to the listener. */
    public static void setOnApplyWindowInsetsListener(View view, InsetsListener listener) {
        // A null listener isn't cleared here, unlike the library.
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.applyBottomInset(v, new WindowInsetsInfo(insets)).impl);
    }
}
