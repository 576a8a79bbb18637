/*
 * Plain holder shared by the consent listeners. Only activity is fixed when it is built; the other
 * fields are set later and read by ConsentUpdateListener when an update fails.
 */
package consent;

import android.util.Log;

import ro.priravik.zanthiumthefortuneteller.Main;

/**
 * What Main's consent flow needs: the activity, the consent information and the app's info-dialog
 * settings; productId also names the preferences that hold the consent expiry.
 */
public final class ConsentManager {
    /**
     * Typed Object, so the listeners cast it back to Main before use.
     */
    public final Object activity;
    public Object consentInformation;
    public int iconRes;
    public int nameRes;
    public String policy;
    public String productId;

    public ConsentManager(Main activity) {
        this.activity = activity;
    }

    public void onFormDismissed() {
        Log.d("AR.GoogleAds", "Consent form dismissed.");
    }
}
