/*
 * Keeps the activity it is built with and uses it in two ways: a() sets the app's theme on it, and
 * run() treats it as Main to start a prediction.
 */
package L;

import android.app.Activity;

import ro.priravik.zanthiumthefortuneteller.Main;
import ro.priravik.zanthiumthefortuneteller.R;

/**
 * Splash screen before API 31, and Main's shake listener: a shake starts a prediction.
 */
public class c_2 implements Runnable {
    public final Activity activity;

    public c_2(Activity activity) {
        this.activity = activity;
    }

    /** Installs the splash: the launch theme gives way to the app's theme. */
    public void a() {
        activity.setTheme(R.style.Theme_Zanthium);
    }

    /**
     * The cast throws ClassCastException if the activity is not a Main.
     */
    @Override
    public void run() {
        ((Main) activity).predict();
    }
}
