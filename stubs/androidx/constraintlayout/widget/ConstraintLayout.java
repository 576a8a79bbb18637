// Stand-in for androidx's ConstraintLayout (outside code): a RelativeLayout does the layout work.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import x.n_2;

public class ConstraintLayout extends RelativeLayout {
    public n_2 constraintSet;

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setConstraintSet(n_2 set) {
        constraintSet = set;
    }
}
