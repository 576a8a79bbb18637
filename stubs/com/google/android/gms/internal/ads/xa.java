// Stand-in for the ads SDK's loaded interstitial (outside code): shows a plain Dialog; the user closing it reports dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import interstitial.FullScreenAd;

import remote.ContentCallbackBridge;
import remote.RemoteAdController;

public final class xa extends FullScreenAd {
    public final String adUnitId;
    public final RemoteAdController c = new RemoteAdController();

    public xa(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * This stub shows a plain Dialog and reports shown at once, while the ads SDK opens its own
     * full-screen ad activity.
     */
    @Override
    public void show(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView content = new TextView(activity);
        content.setText(adUnitId);
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> {
            ContentCallbackBridge b = c.bridge;
            if (b != null) b.callback.onDismissed();
        });
        dialog.show();
        ContentCallbackBridge b = c.bridge;
        if (b != null) b.callback.onShown();
    }
}
