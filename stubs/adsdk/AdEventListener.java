// Stand-in for the ads SDK's banner event listener (outside code).
package adsdk;

public abstract class AdEventListener {
    public abstract void onClosed();

    public abstract void onFailedToLoad(LoadFailure error);

    public abstract void onLoaded();
}
