// Stand-in for the ads SDK's banner view base (outside code): a load reports loaded on the main looper.
package adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import P0.g;

public class AdBannerBase extends FrameLayout {
    public String adUnitId;
    public g adSize;
    public AdEventListener listener;

    public AdBannerBase(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    /** Loads: reports loaded, or the failure a test asked for; nothing once released. */
    public void b(AdLoadRequest request) {
        LoadFailure failure = LoadFailure.take();
        new Handler(Looper.getMainLooper()).post(() -> {
            AdEventListener l = listener;
            if (l == null) return;
            if (failure != null) l.onFailedToLoad(failure);
            else l.onLoaded();
        });
    }

    /** Destroys the banner: no more events. */
    public void release() {
        listener = null;
    }
}
