/*
 * Completes the interstitial request started by BannerAdListener. A failure clears AdManager's
 * interstitial and isLoading. A success stores the ad, sets isLoading true and wires an
 * InterstitialEventListener for the later show and dismiss events.
 */
package ads;

import adsdk.LoadFailure;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.xa;

import interstitial.FullScreenAd;
import interstitial.FullScreenLoadCallback;

import logging.AdLog;

import remote.ContentCallbackBridge;
import remote.RemoteAdController;

public final class InterstitialLoadListener extends FullScreenLoadCallback {
    public final AdManager owner;

    public InterstitialLoadListener(final AdManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailedToLoad(LoadFailure error) {
        Log.e("AR.GoogleAds", "Interstitial Ad Failed to load: " + error.message);
        this.owner.interstitialAd = null;
        this.owner.isLoading = false;
    }

    @Override
    public final void onLoaded(Object interstitialAdObject) {
        FullScreenAd interstitialAd = (FullScreenAd) interstitialAdObject;
        Log.d("AR.GoogleAds", "Interstitial Ad Loaded.");
        this.owner.interstitialAd = interstitialAd;
        // ButtonClickListener checks for this true value before showing the ad.
        this.owner.isLoading = true;

        InterstitialEventListener interstitialEventListener = new InterstitialEventListener(this.owner);
        try {
            if (false) throw new RemoteException();
            // Attaches the event listener through the controller in the ad's c field. When that
            // controller is null, this method attaches no listener.
            RemoteAdController controller = ((xa) interstitialAd).c;
            if (controller != null) {
                controller.setContentCallback(new ContentCallbackBridge(interstitialEventListener));
            }
        } catch (RemoteException e) {
            AdLog.warn("#007 Could not call remote method.", e);
        }
    }
}
