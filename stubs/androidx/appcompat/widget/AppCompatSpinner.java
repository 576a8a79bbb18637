// Stand-in for the AppCompat spinner (outside code): a plain android.widget.Spinner.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * A plain Spinner, with AppCompat tinting skipped.
 */
public class AppCompatSpinner extends Spinner {
    public AppCompatSpinner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
