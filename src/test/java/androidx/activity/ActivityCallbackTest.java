/*
 * Checks that ActivityCallback builds a different object for each int kind: 2 gives a back-press
 * dispatcher, 1 a fully-drawn reporter, and 3 a view model that repeated calls for the same
 * activity share.
 */
package androidx.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ro.priravik.zanthiumthefortuneteller.Settings;

@RunWith(RobolectricTestRunner.class)
public class ActivityCallbackTest {

    static class Host extends AppCompatActivity {
        boolean drawn;

        @Override
        public void reportFullyDrawn() {
            drawn = true;
        }
    }

    @Test
    public void kindsBuildDispatcherReporterAndOneViewModelPerStore() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) new ActivityCallback(settings, 2).invoke();
        assertTrue(dispatcher.callbacks.isEmpty());
        // With no registered callbacks, the dispatcher falls back to finishing the activity.
        dispatcher.onBackPressed();
        assertTrue(settings.isFinishing());

        Host host = new Host();
        FullyDrawnReporter reporter = (FullyDrawnReporter) new ActivityCallback(host, 1).invoke();
        // The report is posted rather than made at once, so reportFullyDrawn runs only after the
        // main looper idles.
        reporter.fullyDrawnReported();
        assertFalse(host.drawn);
        ShadowLooper.idleMainLooper();
        assertTrue(host.drawn);

        Object model = new ActivityCallback(settings, 3).invoke();
        // Both calls resolve through the same activity's store and so return one instance.
        assertSame(model, new ActivityCallback(settings, 3).invoke());
    }
}
