/*
 * Receives the consent form's result and prints it. Whatever the error value, it tells the
 * ConsentManager the form was dismissed and then stores a fresh consent expiry.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;

import consent.ConsentManager;

import errors.FormError;

import ro.priravik.zanthiumthefortuneteller.Main;

public final class ConsentFormCallback {

    public final ConsentManager owner;

    public ConsentFormCallback(final ConsentManager owner) {
        this.owner = owner;
    }

    public final void saveConsentExpiry(FormError formError) {
        String info = "consentForm: " + formError;
        System.out.println(info);
        SharedPreferences prefs = null;
        ConsentManager owner = this.owner;
        owner.onFormDismissed();
        // Without a productId there is no preferences file name, so nothing is stored. Otherwise
        // the expiry is the current time plus the same interval the accept button uses.
        if (owner.productId != null) {
            Main activity = ((Main) owner.activity);
            prefs = activity.getSharedPreferences((String) owner.productId, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("userConsentStatus", System.currentTimeMillis() + 15778800000L);
            editor.apply();
        }
    }
}
