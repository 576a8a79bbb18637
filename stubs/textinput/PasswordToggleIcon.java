// Stand-in for the text field's password-toggle end icon (outside code): the icon is checked while the text is shown.
package textinput;

import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

public class PasswordToggleIcon {
    public EditText textField;
    public final CompoundButton iconView;

    public PasswordToggleIcon(EditText textField) {
        this.textField = textField;
        iconView = new CheckBox(textField.getContext());
        refreshState();
    }

    public void refreshState() {
        iconView.setChecked(!(textField.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
