// Stand-in for the consent SDK's consent form (outside code): the app shows it in its own Dialog.
package consent;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import ads.ConsentFormCallback;

import errors.FormError;

import listeners.ConsentFormLoadedListener;

public final class ConsentForm {
    public static final class ActivityHolder {
        public Activity activity;
    }

    public final AtomicBoolean showing = new AtomicBoolean(false);
    public boolean privacyOptions;
    public final Application application;
    public final ConsentFormView formView;
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final ActivityHolder activityHolder = new ActivityHolder();
    public final AtomicReference<ConsentFormCallback> dismissListener = new AtomicReference<>();
    public Dialog dialog;

    public ConsentForm(Activity activity) {
        this.application = activity.getApplication();
        this.formView = new ConsentFormView(activity, this);
    }

    /** Loads a form and hands it to the listener on the main looper. */
    public static void load(Activity activity, ConsentFormLoadedListener listener) {
        // Always succeeds here with no network fetch, while the platform's form loading can report
        // a failure.
        ConsentForm form = new ConsentForm(activity);
        MainThread.handler.post(() -> listener.onFormLoaded(form));
    }

    /** Takes the form down and tells the dismiss listener (error null: closed by the user). */
    public void close(FormError error) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        FormLifecycleCallbacks callbacks = lifecycleCallbacks.getAndSet(null);
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        activityHolder.activity = null;
        ConsentFormCallback listener = dismissListener.getAndSet(null);
        if (listener != null) {
            listener.saveConsentExpiry(error);
        }
    }
}
