// Stand-in for the consent SDK's consent information (outside code).
package consent;

import android.content.Context;

public final class ConsentInfo {
    public final Object lock = new Object();
    public boolean initialized;
    public final ConsentStorage storage;
    public final ConsentClient client;

    public ConsentInfo(Context context) {
        this.storage = new ConsentStorage(context);
        this.client = new ConsentClient(this);
    }
}
