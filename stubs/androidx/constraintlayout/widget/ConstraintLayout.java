// Stand-in for androidx's ConstraintLayout (outside code): a RelativeLayout does the layout work.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ConstraintLayout extends RelativeLayout {
    public ConstraintSet constraintSet;

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setConstraintSet(ConstraintSet set) {
        constraintSet = set;
    }
}
