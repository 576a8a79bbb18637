// Stand-in for the emoji library's background font loader (outside code): holds the context.
package androidx.emoji2.text;

import android.content.Context;

public final class l_2 {
    public final Context m;

    public l_2(Context context) {
        this.m = context.getApplicationContext();
    }
}
