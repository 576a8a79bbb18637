// Stand-in for the consent SDK's form view (outside code): one button that closes the form with consent obtained.
package consent;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;

public final class ConsentFormView extends LinearLayout {
    public final FormBridge bridge;
    public final Handler handler = MainThread.handler;

    public ConsentFormView(Context context, ConsentForm form) {
        super(context);
        this.bridge = new FormBridge(this);
        setBackgroundColor(Color.WHITE);
        // Hidden until the bridge is told the form is shown.
        setVisibility(INVISIBLE);
        Button close = new Button(context);
        close.setText(android.R.string.ok);
        close.setOnClickListener(v -> {
            new ConsentStorage(context).preferences.edit().putInt("consent_status", 3).apply();
            form.close(null);
        });
        addView(close);
    }

    /** Sends an event to the form's page. */
    public void sendEvent(String name, String args) {
        // This only logs, because there is no web page in this view to receive the event.
        Log.d("ConsentForm", name + " " + args);
    }
}
