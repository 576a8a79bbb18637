// Stand-in for androidx.viewbinding's ViewBindings (outside code), shrunk name: a is support.ViewFinder.findChildViewById.
package s0;

import android.view.View;

import support.ViewFinder;

public final class w_2 {
    private w_2() {
    }

    public static <T extends View> T a(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }
}
