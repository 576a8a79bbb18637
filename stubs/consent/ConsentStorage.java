// Stand-in for the consent SDK's storage (outside code): consent_status 0 unknown, 1 not required, 2 required, 3 obtained.
package consent;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentStorage {
    public final SharedPreferences preferences;

    public ConsentStorage(Context context) {
        this.preferences = context.getSharedPreferences("consent_sdk", Context.MODE_PRIVATE);
    }
}
