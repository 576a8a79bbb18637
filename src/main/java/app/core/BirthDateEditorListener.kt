package app.core

import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import ro.priravik.zanthiumthefortuneteller.Settings
import util.CommonUtils
import databinding.BirthDateForm

class BirthDateEditorListener(val holder: BirthDateForm, val settings: Settings) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView, i: Int, keyEvent: KeyEvent?): Boolean {
        // IME search/done, or Enter key down without Shift, saves the birth date
        if (i == 3 || i == 6 || (keyEvent != null && keyEvent.action == 0 && keyEvent.keyCode == 66)) {
            // Shift+Enter skips the save.
            if (keyEvent == null || !keyEvent.isShiftPressed) {
                val sharedPreferences = this.settings.prefs

                val birthDate = CommonUtils.dateToMillis(this.holder.birthDateText.text.toString())
                val editor = sharedPreferences.edit()
                editor.putLong("key_birth_date", birthDate)
                // apply() writes asynchronously, so the editor action does not wait on disk.
                editor.apply()

                (this.settings.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(this.holder.birthDateText.windowToken, 0)
                // Both paths return false, so the action is never reported as consumed.
                return false
            }
        }
        return false
    }
}
