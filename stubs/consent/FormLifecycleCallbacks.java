// Stand-in for the consent SDK's activity watcher (outside code): the form closes with its activity.
package consent;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class FormLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ConsentForm form;
    public final Activity activity;

    public FormLifecycleCallbacks(ConsentForm form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (a == activity) {
            form.close(new ConsentError(1, "Activity is destroyed.").toFormError());
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle state) {
    }
}
