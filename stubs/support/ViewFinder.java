// Stand-in for androidx.viewbinding's ViewBindings (outside code): finds a child view by id.
package support;

import android.view.View;
import android.view.ViewGroup;

public final class ViewFinder {
    private ViewFinder() {
    }

    /** The root itself is not matched: only the views below it. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
