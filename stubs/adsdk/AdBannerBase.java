// Stand-in for the ads SDK's banner view base (outside code): a load reports loaded on the main looper.
package adsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdBannerBase extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;
    public AdEventListener listener;

    public AdBannerBase(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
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
            else {
                showAd();
                l.onLoaded();
            }
        });
    }

    /** The loaded ad: a plain grey box of the ad size with the word "Ad". */
    private void showAd() {
        float density = getResources().getDisplayMetrics().density;
        TextView ad = new TextView(getContext());
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.DKGRAY);
        addView(ad, new LayoutParams(Math.round(adSize.width * density), Math.round(adSize.height * density)));
    }

    /** Destroys the banner: no more events. */
    public void release() {
        listener = null;
    }
}
