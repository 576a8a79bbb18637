/*
 * Drives the Settings activity under Robolectric and checks its effects: each test builds a fresh
 * Settings, acts on the views of its form (spinner, switches, birth-date field, link, back
 * button), then reads what landed in the preferences file, which intents were started and which
 * dialogs or toasts appeared. midnight gives the expected stored value for a day, and pick
 * imitates a user choosing a spinner row. The back tests finish by launching Main from the intent
 * Settings started, to see the new switch values take effect there.
 */
package ro.priravik.zanthiumthefortuneteller;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import databinding.BirthDateForm;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Tests read stored values from this file, so it must be the one Settings writes to; each test
     * gets a fresh application, so it starts empty apart from what start() puts in.
     */
    private SharedPreferences prefs;
    private Settings settings;
    private BirthDateForm form;

    @Before
    public void start() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("zanthiumthefortuneteller", 0);
        // no update check in these tests
        prefs.edit().putLong("pref_key_next_update_check", Long.MAX_VALUE).commit();
        settings = Robolectric.buildActivity(Settings.class).setup().get();
        form = settings.form;
    }

    /**
     * Local midnight of a day, with the month zero-based as Calendar uses it: clear() drops the
     * current time of day that getInstance() filled in, so midnight(2001, 2, 9) is 9 March 2001 at
     * 00:00 in the default zone.
     */
    private long midnight(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    /**
     * Imitates a user's choice: a touch reaches the spinner before the selection changes, and
     * idling the main looper runs the queued selection callback, and whatever it posts, before the
     * test asserts.
     */
    private void pick(int position) {
        long now = SystemClock.uptimeMillis();
        form.languageSpinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        form.languageSpinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        form.languageSpinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedLanguageIsStoredAndScreensComeBackInIt() {
        int ro = Arrays.asList(settings.getResources().getStringArray(2130903041)).indexOf("ro_RO");
        pick(ro);
        assertEquals("ro_RO", prefs.getString("key_language", null));
        // the last started comes first: Settings on top of a new task's Main
        assertEquals(Settings.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // The second intent read is Main's; CLEAR_TASK makes it replace the old task, this
        // Settings included.
        Intent main = shadowOf(settings).getNextStartedActivity();
        assertEquals(Main.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        Settings again = Robolectric.buildActivity(Settings.class).setup().get();
        assertEquals("ro", again.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // the same row again also starts them anew
        settings = again;
        form = again.form;
        pick(ro);
        // Non-null proves a start happened even though the stored value did not change.
        assertNotNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void switchesStoreTheirKeys() {
        // on a fresh install they show what Main runs
        assertTrue(form.fiveClickSwitch.isChecked() && form.handSwitch.isChecked() && form.shakeSwitch.isChecked());
        form.fiveClickSwitch.performClick();
        form.handSwitch.performClick();
        form.shakeSwitch.performClick();
        form.bioSwitch.performClick();
        // Each default is the opposite of the expected value, so an assert fails unless the key
        // was really written.
        assertFalse(prefs.getBoolean("key_predict_five_click", true));
        assertFalse(prefs.getBoolean("key_predict_hand", true));
        assertFalse(prefs.getBoolean("key_predict_shake", true));
        assertTrue(prefs.getBoolean("key_predict_use_bio", false));
        // Turning bio on shows the birth-date field and its label; the second click below hides
        // them again.
        assertEquals(View.VISIBLE, form.birthDateText.getVisibility());
        assertEquals(View.VISIBLE, form.birthDateLabel.getVisibility());
        form.bioSwitch.performClick();
        assertEquals(View.GONE, form.birthDateLabel.getVisibility());
    }

    @Test
    public void datePickerStoresTheChosenDate() {
        form.birthDateText.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar stored = Calendar.getInstance();
        // With no date stored, the picker must open in the year of this fixed instant, taken in
        // the default time zone.
        stored.setTimeInMillis(-2208996000000L);
        assertEquals(stored.get(Calendar.YEAR), shadowOf(dialog).getYear());
        dialog.updateDate(2001, 2, 9);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(midnight(2001, 2, 9), prefs.getLong("key_birth_date", 0));
        // Shown as year/month/day with a one-based, zero-padded month, so month 2 becomes 03.
        assertEquals("2001/03/09", form.birthDateText.getText().toString());
    }

    @Test
    public void typedDateIsStoredOnDone() {
        form.birthDateText.setText("1985/12/24");
        // After the Done action the date must be stored; typed month 12 is Calendar month 11,
        // hence midnight(1985, 11, 24).
        form.birthDateText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(midnight(1985, 11, 24), prefs.getLong("key_birth_date", 0));
        // the picker then opens at the typed date
        form.birthDateText.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(1985, shadowOf(dialog).getYear());
        assertEquals(11, shadowOf(dialog).getMonthOfYear());
        assertEquals(24, shadowOf(dialog).getDayOfMonth());
    }

    @Test
    public void linkOpensChooserOnlineAndToastsOffline() {
        ConnectivityManager manager = (ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Capabilities with no transport type count as offline; registering them for the active
        // network makes the first click find no connection.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        form.linkText2.performClick();
        assertEquals("No internet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());

        // The same capabilities object is still registered, so adding Wi-Fi here lets the next
        // click see a connection.
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        form.linkText2.performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the view intent as EXTRA_INTENT; its data must start with the expected
        // address.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertTrue(view.getDataString().startsWith("https://apps.example/"));
    }

    /** Settings closes and Main starts anew; five taps on it then bring no card (five-click off). */
    private void assertMainStartsAnewWithTheSwitches() {
        assertTrue(settings.isFinishing());
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Main is built from that very intent, so it starts as it would after Settings closes and
        // reads the switches then stored.
        Main main = Robolectric.buildActivity(Main.class, intent).setup().get();
        for (int i = 0; i < 5; i++) {
            main.binding.touchArea.performClick();
        }
        assertEquals(View.GONE, main.binding.revealButton.getVisibility());
    }

    @Test
    public void backButtonStartsMainAnew() {
        // Five-click goes off first, so the helper can tell whether Main picked up the new value.
        form.fiveClickSwitch.performClick();
        settings.findViewById(2131361948).performClick();
        assertMainStartsAnewWithTheSwitches();
    }

    @Test
    public void backPressStartsMainAnew() {
        form.fiveClickSwitch.performClick();
        // The holder must be registered with the back dispatcher, so the press below reaches it
        // rather than only the default finish.
        assertTrue(settings.i().callbacks.contains(settings.holder));
        settings.onBackPressed();
        assertMainStartsAnewWithTheSwitches();
    }
}
