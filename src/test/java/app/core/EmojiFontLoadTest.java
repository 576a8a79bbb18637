/*
 * Runs VersionCheckTask with kind 2, which loads an emoji font. When the application offers no
 * font provider, the callback's onFailed must get the not-available error, onLoaded must never
 * run, and the executor passed in must end up shut down.
 */
package app.core;

import static org.junit.Assert.*;

import android.graphics.Typeface;

import androidx.emoji2.text.l_2;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import loader.LoadCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmojiFontLoadTest {
    @Test
    public void noFontProviderFailsAndShutsExecutorDown() {
        Throwable[] failed = new Throwable[1];
        LoadCallback callback = new LoadCallback() {
            public void onLoaded(Typeface font) { fail(); }
            public void onFailed(Throwable t) { failed[0] = t; }
        };
        // The pool has no core threads and a one-second keep-alive; the task alone is expected to
        // shut it down.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        new VersionCheckTask(new l_2(RuntimeEnvironment.getApplication()), callback, executor, 2).run();
        assertEquals("EmojiCompat font provider not available on this device.", failed[0].getMessage());
        assertTrue(executor.isShutdown());
    }
}
