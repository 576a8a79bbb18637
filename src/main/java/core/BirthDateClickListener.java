/*
 * Each click reads the stored birth date, falling back to the birthDate field, and opens a
 * DatePickerDialog on that day. The picker's callback then updates the field, the preference and
 * the shown text together.
 */
package core;

import android.app.DatePickerDialog;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import databinding.BirthDateForm;
import ro.priravik.zanthiumthefortuneteller.Settings;

/**
 * Opens a date picker at the stored birth date; the chosen day (local midnight) is stored as
 * key_birth_date and shown as yyyy/MM/dd.
 */
public final class BirthDateClickListener implements View.OnClickListener {
    public long birthDate;
    public final Settings settings;
    public final BirthDateForm form;

    public BirthDateClickListener(long birthDate, Settings settings, BirthDateForm form) {
        this.birthDate = birthDate;
        this.settings = settings;
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(settings.prefs.getLong("key_birth_date", birthDate));
        // The picker and Calendar both count months from 0, so the picker's values pass straight
        // through; month index 2 is shown as 03.
        new DatePickerDialog(settings, (picker, year, month, day) -> {
            Calendar chosen = Calendar.getInstance();
            // clear drops the time of day that getInstance took from now, so the stored value is
            // midnight at the start of the chosen day in the default time zone.
            chosen.clear();
            chosen.set(year, month, day);
            birthDate = chosen.getTimeInMillis();
            settings.prefs.edit().putLong("key_birth_date", birthDate).apply();
            // Locale.ENGLISH keeps the digits ASCII whatever language the app shows.
            form.birthDateText.setText(new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).format(new Date(birthDate)));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
