// Stand-in for the ads SDK's banner view (outside code).
package adsdk;

import android.content.Context;

public final class AdBanner extends AdBannerBase {
    public AdBanner(Context context) {
        super(context);
    }
}
