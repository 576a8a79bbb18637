// Stand-in for the material library's switch (outside code): a plain android.widget.Switch.
package com.google.android.material.materialswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * The library builds this class on SwitchCompat instead.
 */
public class MaterialSwitch extends Switch {
    public MaterialSwitch(Context context) {
        super(context);
    }

    public MaterialSwitch(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
