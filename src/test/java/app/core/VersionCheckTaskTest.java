/*
 * Drives the settings screen's update check against a stub server whose offered version comes from
 * a system property or, when that is unset, from its data file. check sets that property, stops
 * onStart from running its own check, runs VersionCheckTask kind 1 and turns the stored next-check
 * time into days. Each test then reads both the chosen wait and any dialog or toast.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ro.priravik.zanthiumthefortuneteller.Settings;
import kotlin.jvm.internal.Ref;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckTaskTest {
    private static final String APP = "ro.priravik.zanthiumthefortuneteller";

    /**
     * Clears the override after each test so the next one starts from the data file's version.
     */
    @After
    public void useDataFileVersion() {
        System.clearProperty("stubserver.version." + APP);
    }

    /** Runs the update check with the server offering serverVersion (null: the data file's); returns the days to the next check. */
    private long check(String serverVersion, boolean online) throws Exception {
        StubServer.start();
        if (serverVersion != null) {
            System.setProperty("stubserver.version." + APP, serverVersion);
        }
        // Far-off next check: onStart starts no check of its own.
        RuntimeEnvironment.getApplication().getSharedPreferences("zanthiumthefortuneteller", 0).edit()
                .putLong("pref_key_next_update_check", Long.MAX_VALUE).commit();
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        // Marks the default network active or not before the task checks connectivity.
        shadowOf((ConnectivityManager) settings.getSystemService("connectivity")).setDefaultNetworkActive(online);
        Ref.LongRef interval = new Ref.LongRef();
        // 2678400000 ms is 31 days, the wait handed to the task.
        interval.element = 2678400000L;
        new VersionCheckTask(settings, interval, settings.form, 1).run();
        // There are 86400000 ms in a day; integer division drops any partial day, so 31 days and
        // some milliseconds read as 31.
        return (settings.prefs.getLong("pref_key_next_update_check", 0) - settings.startTime) / 86400000L;
    }

    @Test
    public void newerVersionShowsDialog() throws Exception {
        // A newer server version keeps the 31-day wait and opens an update dialog.
        assertEquals(31, check("2.1.20250605", true));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void sameVersionShowsNoticeAndWaits31Days() throws Exception {
        assertEquals(31, check(null, true));
        assertEquals("The app is up to date.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void olderVersionWaits7Days() throws Exception {
        // An older server version shortens the wait to 7 days and shows no toast.
        assertEquals(7, check("2.1.20250603", true));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineGivesOfflineEnvelope() throws Exception {
        // Offline, the wait is also 7 days and no notice appears.
        assertEquals(7, check(null, false));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
