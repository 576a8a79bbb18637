// Stand-in for androidx core's OnApplyWindowInsetsListener (outside code).
package app.consent;

import android.view.View;

public interface InsetsListener {
    WindowInsetsInfo applyBottomInset(View view, WindowInsetsInfo insets);
}
