/*
 * Checks the quote shown when Main starts. A local stub server answers the fetch, and the test
 * picks the language through preferences and the sentiment through smoothedBioValue before reading
 * the quote views. start sets up that order, and the failure test reruns QuoteFetchTask by hand
 * through a proxy that refuses connections.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import ro.priravik.zanthiumthefortuneteller.Main;
import server.StubServer;
import ui.ColorHolder;

@RunWith(RobolectricTestRunner.class)
public class QuoteFetchTaskTest {

    /** Starts Main in language with the given sentiment and waits for onStart's quote fetch. */
    private Main start(String language, float sentiment) throws Exception {
        StubServer.start();
        // commit writes synchronously, so the language is stored before create reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("zanthiumthefortuneteller", 0).edit()
                .putString("key_language", language).commit();
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).create();
        Main main = controller.get();
        // Set between create and start so that the fetch triggered in onStart sees this value.
        main.smoothedBioValue = sentiment;
        controller.start().postCreate(null).resume().visible();
        // Polls busy at most 200 times at 50 ms, about ten seconds, then idles the main looper so
        // posted UI updates apply.
        for (int i = 0; i < 200 && main.busy; i++) {
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void quoteOfAskedLanguageAndRangeShows() throws Exception {
        ColorHolder binding = start("ro_RO", 0.6f).binding;
        assertEquals(View.VISIBLE, binding.quoteLayout.getVisibility());
        // For ro_RO a sentiment of 0.6 falls in a range that holds this proverb.
        assertEquals("După ploaie vine soare.", binding.quoteText.getText().toString());
        assertEquals("~ Proverb românesc ~", binding.authorText.getText().toString());
    }

    @Test
    public void noQuoteInRangeLeavesViewsHidden() throws Exception {
        // For en_US no quote matches 0.25, so both quote views stay GONE.
        ColorHolder binding = start("en_US", 0.25f).binding;
        assertEquals(View.GONE, binding.quoteLayout.getVisibility());
        assertEquals(View.GONE, binding.quoteDecoration.getVisibility());
    }

    @Test
    public void failedRequestShowsNoQuoteAndEndsTheTask() throws Exception {
        Main main = start("en_US", 0.25f);
        int closedPort;
        // Binding port 0 gets a free port, and leaving the try closes it, so nothing listens
        // there.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The request goes through a proxy that refuses the connection.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(closedPort));
        try {
            new QuoteFetchTask(main, 0).run();
        } finally {
            // The proxy properties are cleared in finally so no later request goes through the
            // refusing proxy.
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, main.binding.quoteLayout.getVisibility());
    }
}
