/*
 * Forwards full-screen ad events either to AdManager (mode 0) or to an adapter listener (mode 1);
 * the constructor used fixes the mode. In mode 0, dismissal and show failure clear both the stored
 * interstitial and isLoading, while showing clears isLoading only. BannerAdListener and
 * ButtonClickListener check these two fields.
 */
package ads;

import adsdk.AdFailure;
import adsdk.ContentCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.Log;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.jb;
import com.google.android.gms.internal.ads.pr;

import java.util.Calendar;

import logging.AdLog;

import mediation.AdapterListener;

import ro.priravik.zanthiumthefortuneteller.Main;

import threads.ThreadChecks;

public final class InterstitialEventListener extends ContentCallback {
    public final int mode;
    public final Object target;

    public InterstitialEventListener(final AdManager owner) {
        this.mode = 0;
        this.target = owner;
    }

    public InterstitialEventListener(AbstractAdViewAdapter abstractAdViewAdapter, AdapterListener listener) {
        this.mode = 1;
        this.target = listener;
    }

    @Override
    public final void onDismissed() {
        switch (this.mode) {
            case 0:
                Log.d("AR.GoogleAds", "Interstitial Ad Dismissed.");
                AdManager owner = (AdManager) this.target;
                // Stores the current time plus 300000 ms (5 × 60 × 1000, five minutes) under
                // KEY_FREE_ADS_INTERVAL in a fixed preferences file.
                long newTime = Calendar.getInstance().getTimeInMillis();
                SharedPreferences preferences = ((Main) owner.activity).getSharedPreferences("zanthiumthefortuneteller", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putLong("KEY_FREE_ADS_INTERVAL", newTime + 5 * 60 * 1000L);
                editor.apply();
                // Clearing both fields lets the next BannerAdListener.onLoaded request a new
                // interstitial.
                owner.interstitialAd = null;
                owner.isLoading = false;
                break;
            default:
                pr adapterListener = (pr) this.target;
                // Mode 1 fails fast off the main thread, logs, then calls b() on the listener's n
                // field.
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.info("Adapter called onAdClosed.");
                try {
                    // The never-taken throw makes the checked RemoteException a possible outcome
                    // of the try block, which Java requires before the catch clause below can
                    // compile.
                    if (false) throw new RemoteException();
                    ((jb) adapterListener.n).b();
                } catch (RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", e);
                }
                break;
        }
    }

    @Override
    public void onFailedToShow(final AdFailure adError) {
        switch (this.mode) {
            case 0:
                Log.e("AR.GoogleAds", "Interstitial Ad Failed to show: " + adError.message);
                AdManager owner = (AdManager) this.target;
                // Clearing both fields lets a later banner load retry; mode 1 ignores the failure.
                owner.interstitialAd = null;
                owner.isLoading = false;
                break;
            default:
                break;
        }
    }

    @Override
    public final void onShown() {
        switch (this.mode) {
            case 0:
                Log.d("AR.GoogleAds", "Interstitial Ad Shown.");
                AdManager owner = (AdManager) this.target;
                // Only isLoading is cleared while the ad is on screen. The interstitial stays
                // stored until dismissal, so BannerAdListener starts no new request and the click
                // path will not show it again.
                owner.isLoading = false;
                break;
            default:
                pr adapterListener = (pr) this.target;
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.info("Adapter called onAdOpened.");
                try {
                    if (false) throw new RemoteException();
                    ((jb) adapterListener.n).P0();
                } catch (RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", e);
                }
                break;
        }
    }
}
