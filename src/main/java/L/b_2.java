/*
 * Adds nothing to c_2 but a public constructor, so installing the theme and the shake run behave
 * as there.
 */
package L;

import android.app.Activity;

/**
 * Splash screen from API 31 on: the platform shows the launch theme's splash, and install
 * switches to the app's theme as before.
 */
public final class b_2 extends c_2 {
    public b_2(Activity activity) {
        super(activity);
    }
}
