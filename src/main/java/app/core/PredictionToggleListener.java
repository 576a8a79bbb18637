/*
 * Each instance is tied to one switch by kind and writes that switch's state under its own
 * preference key on every change.
 */
package app.core;

import android.widget.CompoundButton;

import ro.priravik.zanthiumthefortuneteller.Settings;

/**
 * Stores a prediction switch: 0 five-click, 1 hand, 2 shake.
 */
public final class PredictionToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Settings settings;
    public final int kind;

    public PredictionToggleListener(Settings settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Only 0 and 1 are tested; every other kind, 2 included, maps to key_predict_shake.
        String key = kind == 0 ? "key_predict_five_click" : kind == 1 ? "key_predict_hand" : "key_predict_shake";
        settings.prefs.edit().putBoolean(key, checked).apply();
    }
}
