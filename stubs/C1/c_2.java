// Stand-in for the consent SDK's component holder (outside code): hands out the app's consent information.
package C1;

import android.content.Context;

public final class c_2 {
    public final T_2 s;

    private c_2(Context context) {
        this.s = new T_2(context.getApplicationContext());
    }

    public static c_2 c(Context context) {
        return new c_2(context);
    }
}
