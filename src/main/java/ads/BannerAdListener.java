/*
 * Reacts to banner events by toggling the dismiss button stored on AdManager. Once a banner loads,
 * it starts the interstitial request whose readiness the button click checks later. A load failure
 * only logs and hides the button.
 */
package ads;

import adsdk.AdEventListener;
import adsdk.AdLoadRequest;
import adsdk.LoadFailure;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import interstitial.FullScreenAd;

import requests.RequestBuilder;

import ro.priravik.zanthiumthefortuneteller.Main;

public final class BannerAdListener extends AdEventListener {

    public final AdManager owner;

    public BannerAdListener(final AdManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onClosed() {
        Log.d("AR.GoogleAds", "Adaptive Banner Ad Closed event.");
    }

    @Override
    public final void onFailedToLoad(LoadFailure error) {
        Log.e("AR.GoogleAds", "Adaptive Banner Ad Failed to load: Code " + error.code + ", Message: " + error.message);
        // The button may not exist yet, so visibility changes are skipped while it is null.
        Button currentButton = (Button) this.owner.button;
        if (currentButton != null) {
            currentButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onLoaded() {
        Log.d("AR.GoogleAds", "Adaptive Banner Ad Loaded.");
        Button currentButton = (Button) this.owner.button;
        if (currentButton != null) {
            currentButton.setVisibility(View.VISIBLE);
        }
        String adUnitIdForInterstitial = this.owner.adUnitId;
        // Requests an interstitial only when none is stored and isLoading is false, so repeated
        // banner loads start no parallel requests. InterstitialLoadListener fills both fields when
        // the request completes.
        if (!this.owner.isLoading && (FullScreenAd) this.owner.interstitialAd == null) {
            RequestBuilder builder = new RequestBuilder(10);
            AdLoadRequest adRequest = new AdLoadRequest(builder);
            InterstitialLoadListener interstitialLoadListener = new InterstitialLoadListener(this.owner);
            FullScreenAd.load((Main) this.owner.activity, adUnitIdForInterstitial, adRequest, interstitialLoadListener);
        } else {
            Log.d("AR.GoogleAds", "Interstitial ad already loaded or loading.");
        }
        // Reads the button again and attaches mode 0 of ButtonClickListener, which removes the
        // banner and shows the interstitial on tap.
        currentButton = (Button) this.owner.button;
        if (currentButton != null) {
            ButtonClickListener clickListener = new ButtonClickListener(0, this.owner);
            currentButton.setOnClickListener(clickListener);
        }
    }
}
