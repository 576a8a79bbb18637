/*
 * Covers ConsentInsetsListener. Applied window insets set the ad container's bottom margin, an int
 * kind from 4 to 8 picks which lifecycle listener method dispatch calls, and kind 3 logs the form
 * display to standard output.
 */
package app.consent;

import static org.junit.Assert.assertEquals;

import android.graphics.Insets;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ro.priravik.zanthiumthefortuneteller.Main;

import support.LifecycleListener;
import support.LifecycleSource;

@RunWith(RobolectricTestRunner.class)
public class ConsentInsetsListenerTest {

    @Test
    public void insetsSetAdContainerBottomMargin() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        View container = main.binding.adContainer;
        // from the window's root, as the host hands them in
        main.getWindow().getDecorView().dispatchApplyWindowInsets(
                new WindowInsets.Builder().setInsets(32, Insets.of(0, 0, 0, 7)).build());
        // A bottom inset of 7 becomes a bottom margin of 7 on the container.
        assertEquals(7, ((ViewGroup.MarginLayoutParams) container.getLayoutParams()).bottomMargin);
    }

    @Test
    public void dispatchesByKindAndLogsFormDisplay() {
        StringBuilder calls = new StringBuilder();
        LifecycleListener listener = new LifecycleListener() {
            public void onStart(LifecycleSource s) { calls.append("start "); }
            public void onEnd(LifecycleSource s) { calls.append("end "); }
            public void onCancel(LifecycleSource s) { calls.append("cancel "); }
            public void onPause() { calls.append("pause "); }
            public void onResume() { calls.append("resume "); }
        };
        // Kinds 4 through 8 map in order to resume, start, end, cancel and pause, which the joined
        // string records.
        for (int kind = 4; kind <= 8; kind++) {
            new ConsentInsetsListener(kind).dispatch(listener, null);
        }
        assertEquals("resume start end cancel pause ", calls.toString());

        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // System.out is swapped for a buffer to catch the printed line, and it is restored in
        // finally so later output goes to the console even if the call throws.
        System.setOut(new PrintStream(buf));
        try {
            new ConsentInsetsListener(3).logFormDisplay(null);
        } finally {
            System.setOut(out);
        }
        assertEquals("displayConsentForm: null", buf.toString().trim());
    }
}
