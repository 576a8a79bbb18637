// Stand-in for the ads SDK's interstitial load callback (outside code).
package interstitial;

import adsdk.LoadFailure;

public abstract class FullScreenLoadCallback {
    public abstract void onFailedToLoad(LoadFailure error);

    public abstract void onLoaded(Object ad);
}
