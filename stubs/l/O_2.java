// Stand-in for the AppCompat spinner (outside code): a plain android.widget.Spinner.
package l;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class O_2 extends Spinner {
    public O_2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
