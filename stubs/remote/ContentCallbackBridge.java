// Stand-in for the ads SDK's bridge that hands remote content events to a ContentCallback (outside code).
package remote;

import adsdk.ContentCallback;

public final class ContentCallbackBridge {
    public final ContentCallback callback;

    public ContentCallbackBridge(ContentCallback callback) {
        this.callback = callback;
    }
}
