// Stand-in for the ads SDK's remote interstitial controller (outside code).
package remote;

public final class RemoteAdController {
    public ContentCallbackBridge bridge;

    public void setContentCallback(ContentCallbackBridge bridge) {
        this.bridge = bridge;
    }
}
