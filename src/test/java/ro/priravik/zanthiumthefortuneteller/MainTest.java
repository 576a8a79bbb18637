/*
 * Exercises the main screen end to end under Robolectric: start-up side effects, the tap, shake
 * and hand-reading triggers, the reveal and prediction text, swipes, the biorhythm panel and
 * back-press handling. The helpers build a set-up Main and drain its looper, run three seconds of
 * posted animations, send a swipe as a real touch stream through the activity, and push sensor
 * events to registered listeners. Preferences persist between starts within a test, and several
 * tests rely on that.
 */
package ro.priravik.zanthiumthefortuneteller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import ui.ColorHolder;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("zanthiumthefortuneteller", 0);
    }

    private static Main start() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // Drains work posted during setup so start-up effects are visible when the test reads
        // them.
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static void idle() {
        // Advances the main looper by three seconds so posted animations and delayed steps finish.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    private static void swipe(Main main, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        // through the window, where the full-screen touch area takes the touches first
        main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // Four MOVE events split the path into fifths, 20 ms apart, before the UP at 100 ms; a
        // swipe from x 300 to 20 passes 244, 188, 132 and 76.
        for (int i = 1; i <= 4; i++) {
            main.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 5, fromY + (toY - fromY) * i / 5, 0));
        }
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    private static void sensor(SensorManager manager, int type, float... values) {
        SensorEvent event = SensorEventBuilder.newBuilder().setSensor(manager.getDefaultSensor(type))
                .setValues(values).setTimestamp(SystemClock.uptimeMillis()).build();
        shadowOf(manager).sendSensorEventToListeners(event);
    }

    @Test
    public void bothScreensStartFromTheManifestWithTheirLayouts() {
        assertNotNull(start().binding);
        assertNotNull(Robolectric.buildActivity(Settings.class).setup().get().form);
    }

    @Test
    public void startPinsShortcutAsksPermissionsAndKeepsOneUserHash() {
        Main main = start();
        int hash = prefs().getInt("key_user_random_hash", 0);
        // The first start pins one shortcut, requests permissions with request code 1 and stores a
        // random user hash.
        assertTrue(prefs().getBoolean("key_shortcut_added", false));
        assertEquals(1, main.getSystemService(ShortcutManager.class).getPinnedShortcuts().size());
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(R.style.Theme_Zanthium, (int) shadowOf(main).callGetThemeResId());
        // A second start keeps the stored hash and pins no second shortcut.
        start();
        assertEquals(hash, prefs().getInt("key_user_random_hash", 0));
        assertEquals(1, main.getSystemService(ShortcutManager.class).getPinnedShortcuts().size());
    }

    @Test
    public void fifthClickShowsCardAndRevealShowsTheBandText() {
        Main main = start();
        ColorHolder b = main.binding;
        // Four taps are not enough: the reveal button stays hidden until the fifth.
        for (int i = 0; i < 4; i++) {
            b.touchArea.performClick();
        }
        assertEquals(View.GONE, b.revealButton.getVisibility());
        b.touchArea.performClick();
        idle();
        assertNotNull(b.cardImage.getDrawable());
        // After the fifth tap the card image is set and the drop panel has slid to translation 0.
        assertEquals(0f, b.dropPanel.getTranslationY(), 0f);
        b.revealButton.performClick();
        idle();
        assertEquals(View.GONE, b.revealButton.getVisibility());
        assertEquals(View.VISIBLE, b.scrapImage3.getVisibility());
        assertEquals(main.getString(R.string.prediction_10), b.predictionText.getText().toString());
        // Revealing hides the button, shows the scrap image and the band text for the current
        // score, and marks a refresh as pending.
        assertTrue(main.getPendingRefresh());
        // bands: the first exceeded threshold wins; at most -1.0 shares the text of 1.0
        float[] scores = {1.0f, 0.3f, -0.95f, -1.0f, 0.06f};
        int[] texts = {R.string.prediction_00, R.string.prediction_02, R.string.prediction_10,
                R.string.prediction_00, R.string.prediction_03};
        for (int i = 0; i < scores.length; i++) {
            main.smoothedBioValue = scores[i];
            // showResult re-reads smoothedBioValue, so each assignment selects a new band.
            main.showResult();
            assertEquals(main.getString(texts[i]), b.predictionText.getText().toString());
        }
    }

    @Test
    public void shakeAndHandReadingStartAPrediction() {
        SensorManager manager = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        Main main = start();
        // A reading of 9.8 on z alone leaves the reveal button hidden; adding 30 on x counts as a
        // shake and shows it.
        sensor(manager, Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.8f);
        assertEquals(View.GONE, main.binding.revealButton.getVisibility());
        sensor(manager, Sensor.TYPE_ACCELEROMETER, 30f, 0f, 9.8f);
        assertEquals(View.VISIBLE, main.binding.revealButton.getVisibility());

        // With shake prediction off, the same jolt does nothing, while a magnetic reading followed
        // by an accelerometer reading triggers the hand-reading path instead.
        prefs().edit().putBoolean("key_predict_shake", false).apply();
        main = start();
        sensor(manager, Sensor.TYPE_ACCELEROMETER, 30f, 0f, 9.8f);
        assertEquals(View.GONE, main.binding.revealButton.getVisibility());
        sensor(manager, Sensor.TYPE_MAGNETIC_FIELD, 0f, 30f, -40f);
        sensor(manager, Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.8f);
        assertEquals(View.VISIBLE, main.binding.revealButton.getVisibility());
    }

    @Test
    public void swipeLeftSendsTheCardAwayAndSwipeUpResets() {
        Main main = start();
        ColorHolder b = main.binding;
        // predict followed by reveal puts a card and text on screen before the swipes.
        main.predict();
        b.revealButton.performClick();
        idle();
        // The leftward swipe clears the card image; the upward one hides the text and scrap, moves
        // the panel up by the screen height and clears the pending refresh.
        swipe(main, 300, 300, 20, 300);
        idle();
        assertNull(b.cardImage.getDrawable());
        swipe(main, 100, 400, 100, 100);
        idle();
        assertEquals(View.GONE, b.predictionText.getVisibility());
        assertEquals(View.GONE, b.scrapImage3.getVisibility());
        assertEquals(-main.getScreenHeight(), b.dropPanel.getTranslationY(), 0f);
        assertFalse(main.getPendingRefresh());
        // neither swipe counted as a tap: the next card takes five taps again
        for (int i = 0; i < 4; i++) {
            b.touchArea.performClick();
        }
        idle();
        assertEquals(View.GONE, b.revealButton.getVisibility());
        b.touchArea.performClick();
        idle();
        assertEquals(View.VISIBLE, b.revealButton.getVisibility());
    }

    @Test
    public void bioRhythmLongPressSelectsCyclesAndTooOldToasts() {
        prefs().edit().putBoolean("key_predict_use_bio", true)
                .putLong("key_birth_date", System.currentTimeMillis() - 30 * 365 * 86400000L).apply();
        Main main = start();
        ColorHolder b = main.binding;
        double sum = 0;
        for (int i = 0; i < 7; i++) {
            sum += main.bioValues[i];
        }
        // The eighth value is the sum of the first seven divided by 8, not by 7.
        assertEquals(sum / 8, main.bioValues[7], 1e-12);
        // A long press readies the biorhythm panel and hides the quote; a second long press clears
        // bioReady again.
        b.touchArea.performLongClick();
        assertTrue(main.bioReady);
        assertEquals(View.VISIBLE, b.bioPanel.getVisibility());
        assertEquals(View.GONE, b.quoteLayout.getVisibility());
        // Choosing cycle 3 makes bioScore equal bioValues[3].
        b.cycle3Button.performClick();
        assertEquals(3, main.selectedCycle);
        assertEquals(main.bioValues[3], main.bioScore, 0);
        b.touchArea.performLongClick();
        assertFalse(main.bioReady);

        // A birth date this far back makes the next start reject it with the too-old toast.
        prefs().edit().putLong("key_birth_date", -2208996000000L).apply();
        start();
        assertEquals(main.getString(R.string.text_err_too_old), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void optionsOpensSettingsAndBackPressesGoThroughTheDispatcher() {
        Main main = start();
        main.binding.optionsButton.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.class.getName(), next.getComponent().getClassName());
        main.binding.infoButton.performClick();
        // The info button adds one fragment. The first back press pops it without finishing, and
        // the second, with nothing left to pop, finishes the activity.
        assertEquals(1, main.fragmentManager().fragments.size());
        main.onBackPressed();
        assertTrue(main.fragmentManager().fragments.isEmpty());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
