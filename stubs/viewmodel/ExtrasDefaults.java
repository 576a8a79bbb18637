// Stand-in for androidx.lifecycle's CreationExtras (outside code): the extras a view model is made with.
package viewmodel;

import android.os.Bundle;

public final class ExtrasDefaults {
    public static final ExtrasDefaults EMPTY = new ExtrasDefaults(null);
    public final Bundle defaultArgs;

    public ExtrasDefaults(Bundle defaultArgs) {
        this.defaultArgs = defaultArgs;
    }
}
