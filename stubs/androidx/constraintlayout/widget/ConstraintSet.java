// Stand-in for androidx's ConstraintSet (outside code): connections turned into RelativeLayout rules.
package androidx.constraintlayout.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public final class ConstraintSet {
    // sides: 1 left, 2 right, 3 top, 4 bottom, 6 start, 7 end
    private static final int[] PARENT_RULE = {0, RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_RIGHT,
            RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_BOTTOM, 0,
            RelativeLayout.ALIGN_PARENT_START, RelativeLayout.ALIGN_PARENT_END};
    private static final int[] SAME_SIDE_RULE = {0, RelativeLayout.ALIGN_LEFT, RelativeLayout.ALIGN_RIGHT,
            RelativeLayout.ALIGN_TOP, RelativeLayout.ALIGN_BOTTOM, 0, RelativeLayout.ALIGN_START, RelativeLayout.ALIGN_END};
    private static final int[] OPPOSITE_SIDE_RULE = {0, RelativeLayout.RIGHT_OF, RelativeLayout.LEFT_OF,
            RelativeLayout.BELOW, RelativeLayout.ABOVE, 0, RelativeLayout.END_OF, RelativeLayout.START_OF};

    private final ArrayList<int[]> connections = new ArrayList<>();

    /** Clones the layout: starts from its current children with no new connections. */
    public void clone(ConstraintLayout layout) {
        // Only clears here, whereas androidx copies every child's existing constraints, so they
        // survive applyTo.
        connections.clear();
    }

    /** Connects a side of startId to a side of endId (the layout itself or a sibling) with a margin. */
    public void connect(int startId, int startSide, int endId, int endSide, int margin) {
        connections.add(new int[]{startId, startSide, endId, endSide, margin});
    }

    /** Applies the connections to the layout's children. */
    public void applyTo(ConstraintLayout layout) {
        for (int[] c : connections) {
            View child = layout.findViewById(c[0]);
            if (child == null) {
                continue;
            }
            ViewGroup.LayoutParams old = child.getLayoutParams();
            RelativeLayout.LayoutParams params = old instanceof RelativeLayout.LayoutParams
                    ? (RelativeLayout.LayoutParams) old : new RelativeLayout.LayoutParams(old);
            if (c[2] == layout.getId()) {
                // Only the start side is read for the parent, so top to the parent's bottom still
                // aligns with the parent's top; androidx puts the view's top at the parent's
                // bottom edge.
                params.addRule(PARENT_RULE[c[1]]);
            } else {
                params.addRule(c[1] == c[3] ? SAME_SIDE_RULE[c[1]] : OPPOSITE_SIDE_RULE[c[1]], c[2]);
            }
            switch (c[1]) {
                case 1: params.leftMargin = c[4]; break;
                case 2: params.rightMargin = c[4]; break;
                case 3: params.topMargin = c[4]; break;
                case 4: params.bottomMargin = c[4]; break;
                case 6: params.setMarginStart(c[4]); break;
                default: params.setMarginEnd(c[4]); break;
            }
            child.setLayoutParams(params);
        }
    }
}
