/*
 * Builds a new dialog with settings as its context on each run. Update opens a market details URL
 * for the running package through Settings.openUrl, and the null listener on Later only closes the
 * dialog.
 */
package dialogs;

import android.app.AlertDialog;

import ro.priravik.zanthiumthefortuneteller.Settings;
import kotlin.jvm.internal.Ref;

/** Run on Settings' UI thread when the update server has a newer version: asks the user to update. */
public final class DialogTask implements Runnable {
    public final int type;
    public final Settings settings;
    public final Ref.LongRef interval;

    public DialogTask(int type, Settings settings, Ref.LongRef interval) {
        this.type = type;
        this.settings = settings;
        this.interval = interval;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(settings)
                .setTitle("New version")
                .setMessage("A new version of the app is available.")
                .setPositiveButton("Update", (dialog, which) ->
                        Settings.openUrl(settings, "market://details?id=" + settings.getPackageName()))
                .setNegativeButton("Later", null)
                .show();
    }
}
