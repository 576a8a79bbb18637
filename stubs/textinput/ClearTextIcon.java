// Stand-in for the text field's clear-text end icon (outside code): the icon shows while the field has text.
package textinput;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

public class ClearTextIcon {
    public EditText editText;
    public final ImageButton iconView;

    public ClearTextIcon(EditText editText) {
        this.editText = editText;
        iconView = new ImageButton(editText.getContext());
        refreshState();
    }

    public void refreshState() {
        // Focus is ignored here; Material's clear-text icon also needs the field or icon focused.
        iconView.setVisibility(editText.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
