// Stand-in for the material date picker (outside code): confirm button, input-mode toggle, and the calendar and text inputs it switches between.
package com.google.android.material.datepicker;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

public class MaterialDatePicker {
    public static final class Selector {
        // The chosen date in millis, null while none is chosen.
        public Long m;
    }

    public final Selector selector = new Selector();
    // Confirm button.
    public final View U0;
    // Input-mode toggle, checked in text mode.
    public final CompoundButton S0;
    // Input mode: 0 calendar, 1 text.
    public int H0;
    public final View calendarInput;
    public final View textInput;

    public MaterialDatePicker(Context context) {
        U0 = new Button(context);
        S0 = new CheckBox(context);
        calendarInput = new CalendarView(context);
        textInput = new EditText(context);
        M();
    }

    public Selector I() {
        return selector;
    }

    public void O(CompoundButton toggle) {
        // Fixed English text here, while the library takes these descriptions from its string
        // resources.
        toggle.setContentDescription(toggle.isChecked() ? "Switch to calendar input mode" : "Switch to text input mode");
    }

    // Shows the input of the current mode.
    public void M() {
        calendarInput.setVisibility(H0 == 0 ? View.VISIBLE : View.GONE);
        textInput.setVisibility(H0 == 1 ? View.VISIBLE : View.GONE);
    }
}
