// Stand-in for androidx.lifecycle's ViewModelStore (outside code): view models by key.
package androidx.lifecycle;

import java.util.HashMap;

public final class ViewModelStore {
    public final HashMap<String, Object> models = new HashMap<>();
}
