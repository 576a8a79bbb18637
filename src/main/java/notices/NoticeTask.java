/*
 * Each run shows the same short toast with a fixed English text, using the settings activity as
 * its context.
 */
package notices;

import android.widget.Toast;

import ro.priravik.zanthiumthefortuneteller.Settings;

/** Run on Settings' UI thread when the installed version is the newest: says so. */
public final class NoticeTask implements Runnable {
    public final int type;
    public final Settings settings;

    public NoticeTask(int type, Settings settings) {
        this.type = type;
        this.settings = settings;
    }

    @Override
    public void run() {
        Toast.makeText(settings, "The app is up to date.", Toast.LENGTH_SHORT).show();
    }
}
