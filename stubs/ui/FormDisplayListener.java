// Stand-in for the consent SDK's form-display listener (outside code).
package ui;

import forms.FormResult;

public interface FormDisplayListener {
    void logFormDisplay(FormResult form);
}
