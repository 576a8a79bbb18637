// Stand-in for androidx.lifecycle's SavedStateHandlesVM (outside code): the view model that keeps saved-state handles.
package androidx.lifecycle;

import java.util.LinkedHashMap;

public final class SavedStateHandlesVM {
    public final LinkedHashMap<String, Object> handles = new LinkedHashMap<>();
}
