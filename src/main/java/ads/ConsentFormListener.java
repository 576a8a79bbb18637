/*
 * Runs when a consent form finishes loading and presents it full screen in a dialog over Main, but
 * only when the stored consent status is 2. Both setup errors and the form's dismissal are routed
 * to ConsentFormCallback, which ends in onFormDismissed and an updated expiry.
 */
package ads;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import consent.BridgeTask;
import consent.ConsentError;
import consent.ConsentForm;
import consent.ConsentFormView;
import consent.ConsentInfo;
import consent.ConsentManager;
import consent.FormBridge;
import consent.FormLifecycleCallbacks;
import consent.MainThread;

import listeners.ConsentFormLoadedListener;

import ro.priravik.zanthiumthefortuneteller.Main;

import windows.WindowHelper;

public final class ConsentFormListener implements ConsentFormLoadedListener {

    public final ConsentManager owner;

    public ConsentFormListener(final ConsentManager owner) {
        this.owner = owner;
    }

    @Override
    public void onFormLoaded(ConsentForm form) {
        ConsentManager owner = this.owner;
        ConsentInfo consentInformation = (ConsentInfo) owner.consentInformation;
        boolean initialized;
        // Reads initialized under the shared lock. An uninitialized ConsentInfo counts as status
        // 0, as does a missing consent_status key, so in either case no form is shown.
        synchronized (consentInformation.lock) {
            initialized = consentInformation.initialized;
        }
        switch (initialized ? consentInformation.storage.preferences.getInt("consent_status", 0) : 0) {
            case 2:
                Main activity = (Main) owner.activity;
                ConsentFormCallback callback = new ConsentFormCallback(owner);
                Handler handler = MainThread.handler;
                // The thread check runs only for status 2, after the status has been read. Off the
                // main thread it throws instead of reporting through the callback.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    throw new IllegalStateException("Method must be call on main thread.");
                }
                // The atomic flag lets only the first caller present this form. A later call gets
                // error code 3, with a message that depends on privacyOptions, reported through
                // the callback.
                if (!form.showing.compareAndSet(false, true)) {
                    ConsentError error = true != form.privacyOptions ? new ConsentError(3, "ConsentForm#show can only be invoked once.") : new ConsentError(3, "Privacy options form is being loading. Please try again later.");
                    callback.saveConsentExpiry(error.toFormError());
                    return;
                }
                ConsentFormView formView = form.formView;
                FormBridge bridge = formView.bridge;
                // Posts BridgeTask 0 for the bridge to the form view's own handler, so it runs
                // later on that handler's thread rather than inline.
                formView.handler.post(new BridgeTask(bridge, 0));
                // Registers lifecycle callbacks with the application and keeps a reference to
                // them, and to the activity, on the form.
                FormLifecycleCallbacks callbacks = new FormLifecycleCallbacks(form, activity);
                Application application = form.application;
                application.registerActivityLifecycleCallbacks(callbacks);
                form.lifecycleCallbacks.set(callbacks);
                form.activityHolder.activity = activity;
                // The dialog is translucent and not cancelable, so a back press does not close it.
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(form.formView);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                // A dialog without a window cannot host the form, so this reports error 3 through
                // the callback and returns.
                if (window == null) {
                    callback.saveConsentExpiry(new ConsentError(3, "Activity with null windows is passed in.").toFormError());
                    return;
                } else {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                    WindowHelper.setFitsSystemWindows(window, false);
                    // The callback becomes the dismiss listener before show(). The dialog is then
                    // stored on the form and the presented event is sent to the form view.
                    form.dismissListener.set(callback);
                    dialog.show();
                    form.dialog = dialog;
                    form.formView.sendEvent("UMP_messagePresented", "");
                }
                break;
            default:
                break;
        }
    }
}
