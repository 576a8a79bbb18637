// Stand-in for the ads SDK's full-screen content callback (outside code).
package adsdk;

public abstract class ContentCallback {
    public abstract void onDismissed();

    public abstract void onFailedToShow(AdFailure error);

    public abstract void onShown();
}
