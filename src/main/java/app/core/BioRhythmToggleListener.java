/*
 * Every switch change writes the new state to Settings' preferences and gives both birth-date
 * views the same visibility.
 */
package app.core;

import android.view.View;
import android.widget.CompoundButton;

import databinding.BirthDateForm;
import ro.priravik.zanthiumthefortuneteller.Settings;

/**
 * Stores the bio-rhythm switch and shows the birth-date views while it is on.
 */
public final class BioRhythmToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final BirthDateForm form;
    public final Settings settings;

    public BioRhythmToggleListener(BirthDateForm form, Settings settings) {
        this.form = form;
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // apply saves in the background, so the UI thread does not wait for the disk write.
        settings.prefs.edit().putBoolean("key_predict_use_bio", checked).apply();
        // GONE rather than INVISIBLE frees the views' space in the layout while the switch is off.
        int visibility = checked ? View.VISIBLE : View.GONE;
        form.birthDateText.setVisibility(visibility);
        form.birthDateLabel.setVisibility(visibility);
    }
}
