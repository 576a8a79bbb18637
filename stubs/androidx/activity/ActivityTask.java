// Stand-in for androidx.activity's activity runnables (outside code): kind 1 is the default back press, which finishes.
package androidx.activity;

import android.app.Activity;

public final class ActivityTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
