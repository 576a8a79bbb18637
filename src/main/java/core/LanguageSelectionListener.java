/*
 * Cooperates with SettingsTouchListener through Settings' checking flag: a touch sets it, and a
 * selection stores the code at its position under key_language and restarts the screens only while
 * the flag is set.
 */
package core;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import ro.priravik.zanthiumthefortuneteller.Main;
import ro.priravik.zanthiumthefortuneteller.Settings;

/**
 * Stores the language the user picked (also the one already selected) and starts the screens
 * anew, Main under Settings, so that their attachBaseContext applies it. Selections not made by
 * the user are ignored.
 */
public final class LanguageSelectionListener implements AdapterView.OnItemSelectedListener {
    public final Settings settings;
    public final ArrayList<String> codes;
    public final ArrayList<String> names;

    public LanguageSelectionListener(Settings settings, ArrayList<String> codes, ArrayList<String> names) {
        this.settings = settings;
        this.codes = codes;
        this.names = names;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A spinner also reports a selection when it is first laid out or set in code; with no
        // touch before it, checking is false and the call ends here.
        if (!settings.checking) {
            return;
        }
        settings.checking = false;
        settings.prefs.edit().putString("key_language", codes.get(position)).apply();
        // CLEAR_TASK empties the task, this Settings included, before Main starts; the second
        // start then puts a new Settings on top of Main.
        settings.startActivity(new Intent(settings, Main.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        settings.startActivity(new Intent(settings, Settings.class));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
