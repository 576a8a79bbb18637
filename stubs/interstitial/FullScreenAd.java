// Stand-in for the ads SDK's interstitial ad (outside code): a load reports a loaded ad on the main looper.
package interstitial;

import adsdk.AdLoadRequest;
import adsdk.LoadFailure;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.xa;

public abstract class FullScreenAd {
    public static void load(Activity activity, String adUnitId, AdLoadRequest request, FullScreenLoadCallback callback) {
        // No ad request is sent; the outcome comes only from LoadFailure.take().
        LoadFailure failure = LoadFailure.take();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) callback.onFailedToLoad(failure);
            else callback.onLoaded(new xa(adUnitId));
        });
    }

    public abstract void show(Activity activity);
}
