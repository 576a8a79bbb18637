/*
 * Shows message as a short toast on the given context.
 */
package messages;

import android.content.Context;
import android.widget.Toast;

public final class MessageHelper {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
