/*
 * Saves the typed birth date to preferences as milliseconds under "key_birth_date" when the user
 * submits the field, then hides the soft keyboard. Both exits return false, so the event is never
 * reported as handled.
 */
package app.core

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import ro.priravik.zanthiumthefortuneteller.Settings
import util.CommonUtils
import databinding.BirthDateForm

class BirthDateEditorListener(val holder: BirthDateForm, val settings: Settings) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // IME search/done, or Enter key down without Shift, saves the birth date
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER)) {
            // A null event means an IME action, which always saves. Shift+Enter skips the save and
            // the keyboard hide.
            if (keyEvent == null || !keyEvent.isShiftPressed) {
                val sharedPreferences = this.settings.prefs

                // The field's text is converted by CommonUtils.dateToMillis, and the resulting
                // long is what gets stored.
                val birthDate = CommonUtils.dateToMillis(this.holder.birthDateText.text.toString())
                val editor = sharedPreferences.edit()
                editor.putLong("key_birth_date", birthDate)
                // apply writes the preference asynchronously, without blocking the editor
                // callback.
                editor.apply()

                (this.settings.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(this.holder.birthDateText.windowToken, 0)
                // The method returns false even after saving, so the default editor-action
                // handling still runs.
                return false
            }
        }
        return false
    }
}
