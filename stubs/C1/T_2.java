// Stand-in for the consent SDK's consent-information provider (outside code).
package C1;

import android.content.Context;

import consent.ConsentInfo;

public final class T_2 {
    public final ConsentInfo info;

    public T_2(Context context) {
        this.info = new ConsentInfo(context);
    }

    public ConsentInfo a_4() {
        return info;
    }
}
