/*
 * Both callbacks take their state from the shared ConsentManager. On success they load the consent
 * form with a new ConsentFormListener for the same manager. On failure they read the expiry stored
 * in the preferences named by productId, which decides whether showAppInfo opens the info dialog.
 * showAppInfo is static, so it can also be called with other settings.
 */
package ads;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;

import consent.ConsentForm;
import consent.ConsentManager;

import errors.FormError;

import ro.priravik.zanthiumthefortuneteller.Main;

/**
 * Result of the consent-information update: success loads the consent form, failure shows the
 * app's own info dialog once the stored consent expiry has passed.
 */
public final class ConsentUpdateListener {
    public final ConsentManager owner;

    public ConsentUpdateListener(ConsentManager owner) {
        this.owner = owner;
    }

    public void onConsentInfoUpdated() {
        ConsentForm.load((Main) owner.activity, new ConsentFormListener(owner));
    }

    public void onConsentInfoUpdateFailed(FormError error) {
        Log.w("AR.GoogleAds", "Consent update failed: " + error);
        Main activity = (Main) owner.activity;
        // With nothing stored, the default 0 lies before the current time, so the first failed
        // update shows the dialog; a stored time in the future keeps it hidden until that time
        // passes.
        long expiry = activity.getSharedPreferences(owner.productId, Context.MODE_PRIVATE).getLong("userConsentStatus", 0L);
        if (expiry < System.currentTimeMillis()) {
            showAppInfo(activity, owner.iconRes, owner.nameRes, owner.productId, owner.policy);
        }
    }

    public static void showAppInfo(AppCompatActivity activity, int iconRes, int nameRes, String prefName, String policy) {
        Bundle args = new Bundle();
        args.putInt("appIconId", iconRes);
        args.putInt("appNameId", nameRes);
        args.putString("appPrefName", prefName);
        args.putString("appPrivacyPolicies", policy);
        AppInfoFragment fragment = new AppInfoFragment();
        fragment.setArguments(args);
        BackStackRecord transaction = new BackStackRecord(activity.fragmentManager());
        // The fragment is added into android.R.id.content, the activity's content frame, so it
        // lies over the current layout instead of replacing it.
        transaction.add(android.R.id.content, fragment);
        transaction.commitInternal(false);
    }
}
