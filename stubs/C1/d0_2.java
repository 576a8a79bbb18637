// Stand-in for the consent SDK's consent-information update task (outside code).
package C1;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import ads.ConsentUpdateListener;

import consent.ConsentClient;
import consent.ConsentInfo;

import errors.FormError;

public final class d0_2 implements Runnable {
    public final ConsentClient client;
    public final Activity activity;
    public final V0.d0_2 parameters;
    public final ConsentUpdateListener onSuccess;
    public final ConsentUpdateListener onFailure;

    public d0_2(ConsentClient client, Activity activity, V0.d0_2 parameters, ConsentUpdateListener onSuccess, ConsentUpdateListener onFailure, int kind) {
        this.client = client;
        this.activity = activity;
        this.parameters = parameters;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    /** Runs on the main looper (E_2), so the listeners are told there. */
    @Override
    public void run() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || cm.getActiveNetwork() == null) {
            onFailure.onConsentInfoUpdateFailed(new FormError(2, "No internet connection."));
            return;
        }
        ConsentInfo info = client.info;
        SharedPreferences prefs = info.storage.preferences;
        // Unknown (0) becomes required (2) on the first update; a later status is kept.
        if (prefs.getInt("consent_status", 0) == 0) {
            prefs.edit().putInt("consent_status", 2).apply();
        }
        synchronized (info.lock) {
            info.initialized = true;
        }
        onSuccess.onConsentInfoUpdated();
    }
}
