/*
 * Sets Settings' checking flag on every touch of the view, whatever the motion action;
 * LanguageSelectionListener later reads and clears it.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import ro.priravik.zanthiumthefortuneteller.Settings;

/**
 * Kind 0 (the language spinner): marks that the user is choosing, so only the user's selection
 * changes the language. The touch is not consumed.
 */
public final class SettingsTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Settings settings;

    public SettingsTouchListener(int kind, Settings settings) {
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        settings.checking = true;
        // Returning false lets the spinner handle the same touch and open its list.
        return false;
    }
}
