/*
 * Checks small UI and SDK helpers in isolation: a ButtonClickListener whose int kind picks what a
 * click acts on, the clear-text, fade and password icons, an interstitial event listener that
 * forwards to a callback, and an AdManager built for profile writing. Each test builds its objects
 * directly on the application context, drives them with clicks or listener calls, and asserts on
 * the resulting view state or on recorded calls.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.internal.ads.jb;
import com.google.android.gms.internal.ads.pr;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.io.File;
import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import profiles.DiagnosticsReporter;
import profiles.ProfileVersions;
import textinput.ClearTextIcon;
import textinput.FadeHolder;
import textinput.PasswordToggleIcon;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void datePickerToggleSwitchesInputMode() {
        // Kind 1 toggles the picker. With I().m set to 0 the toggle enables U0, sets H0 to 1 and
        // shows the text input; with it null the toggle disables U0, sets H0 to 0 and shows the
        // calendar.
        MaterialDatePicker picker = new MaterialDatePicker(ctx);
        picker.I().m = 0L;
        new ButtonClickListener(1, picker).onClick(null);
        assertTrue(picker.U0.isEnabled());
        assertEquals(1, picker.H0);
        assertEquals("Switch to calendar input mode", picker.S0.getContentDescription());
        assertEquals(View.VISIBLE, picker.textInput.getVisibility());
        assertEquals(View.GONE, picker.calendarInput.getVisibility());
        picker.I().m = null;
        new ButtonClickListener(1, picker).onClick(null);
        assertFalse(picker.U0.isEnabled());
        assertEquals(0, picker.H0);
        assertEquals(View.VISIBLE, picker.calendarInput.getVisibility());
    }

    @Test
    public void clearTextFadeAndPasswordIcons() {
        ClearTextIcon clear = new ClearTextIcon(new EditText(ctx));
        clear.editText.setText("abc");
        // refreshState runs after setText so the icon reflects the non-empty field before the kind
        // 2 click clears the text and hides the icon.
        clear.refreshState();
        new ButtonClickListener(2, clear).onClick(null);
        assertEquals("", clear.editText.getText().toString());
        assertEquals(View.GONE, clear.iconView.getVisibility());

        FadeHolder fade = new FadeHolder(new View(ctx));
        new ButtonClickListener(3, fade).onClick(null);
        // The fade is animated; idling the looper for one second lets it finish at alpha 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, fade.fadeView.getAlpha(), 0f);

        EditText field = new EditText(ctx);
        field.setText("secret");
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The caret is placed at 3 so the test can confirm that the kind 4 toggle keeps the
        // selection while it removes the password transformation.
        field.setSelection(3);
        PasswordToggleIcon toggle = new PasswordToggleIcon(field);
        new ButtonClickListener(4, toggle).onClick(null);
        assertNull(field.getTransformationMethod());
        assertEquals(3, field.getSelectionEnd());
        assertTrue(toggle.iconView.isChecked());
        // A second click turns the toggle back and unchecks the icon.
        new ButtonClickListener(4, toggle).onClick(null);
        assertFalse(toggle.iconView.isChecked());
    }

    @Test
    public void adapterEventsReachRemoteListenerOnMainThreadOnly() throws Exception {
        List<String> calls = new ArrayList<>();
        InterstitialEventListener listener = new InterstitialEventListener(null, new pr(new jb() {
            public void b() { calls.add("closed"); }
            public void P0() { calls.add("opened"); }
        }));
        // onShown reaches P0 and onDismissed reaches b, which gives the order opened then closed.
        listener.onShown();
        listener.onDismissed();
        assertEquals(Arrays.asList("opened", "closed"), calls);
        Throwable[] error = new Throwable[1];
        // The same call from a worker thread must throw with the main-thread message and record
        // nothing, so the list keeps two calls.
        Thread t = new Thread(() -> {
            try {
                listener.onShown();
            } catch (Throwable e) {
                error[0] = e;
            }
        });
        t.start();
        t.join();
        assertEquals("#008 Must be called on the main UI thread.", error[0].getMessage());
        assertEquals(2, calls.size());
    }

    @Test
    public void profileWriterPicksVersionOpensAssetsAndPostsResults() throws Exception {
        List<String> reports = new ArrayList<>();
        DiagnosticsReporter reporter = new DiagnosticsReporter() {
            public void reportCompressedAsset() { reports.add("compressed"); }
            public void report(int code, Serializable payload) { reports.add(code + ":" + payload); }
        };
        AssetManager assets = ctx.getAssets();
        // Runnable::run as the executor runs posted work inline, so the report is in the list
        // before the assertion reads it.
        AdManager writer = new AdManager(assets, Runnable::run, reporter, "id", new File("prof"));
        assertSame(ProfileVersions.forS, writer.interstitialAd);
        // A missing asset yields null rather than an exception.
        assertNull(writer.openAssetFile(assets, "missing.prof"));
        writer.postTask(7, "done");
        assertEquals(Arrays.asList("7:done"), reports);
    }
}
