// Stand-in for the consent SDK's posted bridge task (outside code): kind 0 shows the form's content.
package consent;

import android.view.View;

public final class BridgeTask implements Runnable {
    public final FormBridge bridge;
    public final int kind;

    public BridgeTask(FormBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            bridge.view.setVisibility(View.VISIBLE);
        }
    }
}
