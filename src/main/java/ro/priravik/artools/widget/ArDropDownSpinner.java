/*
 * A spinner that also calls its item-selected listener when code selects the position that is
 * already selected, because the base AdapterView reports only changes. Clicks are printed to
 * standard output before the normal click handling runs.
 */
package ro.priravik.artools.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

import kotlin.jvm.internal.Intrinsics;

public final class ArDropDownSpinner extends AppCompatSpinner {
    public ArDropDownSpinner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final boolean performClick() {
        System.out.println("click");
        return super.performClick();
    }

    // Notifies the listener even when the already selected item is selected again
    @Override
    public final void setSelection(int position, boolean animate) {
        // Compared before super.setSelection, because afterwards the current position would always
        // equal the requested one. Example: with item 2 selected, setSelection(2, false) sets
        // reselected to 1 and the listener gets position 2; from item 1, setSelection(3, false)
        // leaves it 0 and the base class alone reports the change.
        int reselected = 0;
        if (position == getSelectedItemPosition()) {
            reselected = 1;
        }
        super.setSelection(position, animate);
        if (reselected != 0 && getOnItemSelectedListener() != null && getOnItemSelectedListener() != null) {
            AdapterView.OnItemSelectedListener onItemSelectedListener = getOnItemSelectedListener();
            Intrinsics.checkNotNull(onItemSelectedListener);
            onItemSelectedListener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position) {
        // Same rule as the two-argument overload, for calls without an animate flag.
        int reselected = 0;
        if (position == getSelectedItemPosition()) {
            reselected = 1;
        }
        super.setSelection(position);
        if (reselected != 0 && getOnItemSelectedListener() != null) {
            AdapterView.OnItemSelectedListener onItemSelectedListener = getOnItemSelectedListener();
            Intrinsics.checkNotNull(onItemSelectedListener);
            onItemSelectedListener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
