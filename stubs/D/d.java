// Stand-in for androidx.core's ShortcutInfoCompat (outside code): n context, p label, q icon, o intents.
package D;

import android.content.Context;

import androidx.core.graphics.drawable.IconCompat;

public final class d {
    public Context n;
    public Object p;
    public IconCompat q;
    public Object o;
}
