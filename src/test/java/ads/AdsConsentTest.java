/*
 * Exercises the main screen's ad and consent flow under Robolectric. Each test builds a fresh Main
 * through its full lifecycle, then reads back views, dialogs, toasts and the preference files the
 * app writes. The tests share only three helpers: start for a set-up activity, prefs for a named
 * preference file, and offline to drop the active network before the app checks connectivity.
 * Order inside a test matters, because a second start sees whatever expiry or consent value the
 * first run stored.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adsdk.AdBanner;
import adsdk.LoadFailure;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.internal.ads.xa;

import consent.ConsentFormView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import ro.priravik.zanthiumthefortuneteller.Main;
import ro.priravik.zanthiumthefortuneteller.R;

@RunWith(RobolectricTestRunner.class)
public class AdsConsentTest {

    private static Main start() {
        return Robolectric.buildActivity(Main.class).setup().get();
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE, and the file returned is the one the running activity
     * writes, so values it stores are visible here.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /**
     * Must run before start, since the app reads connectivity during setup; with no active network
     * info the consent update fails and the info dialog path is taken.
     */
    private static void offline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void bannerCloseShowsInterstitialAndDismissStartsAdFreeInterval() {
        Main main = start();
        AdManager ads = main.getAdHelper();
        Button close = (Button) ads.button;
        assertEquals(View.VISIBLE, close.getVisibility());
        // Right after setup the close button is shown and an interstitial is already loading, so
        // the click below has an ad to display.
        assertTrue(ads.isLoading && ads.interstitialAd instanceof xa);

        // Closing the banner removes the close button from the container, drops the banner
        // reference and shows the interstitial as a dialog.
        close.performClick();
        assertEquals(-1, main.binding.adContainer.indexOfChild(close));
        assertNull(ads.bannerAd);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());

        // The back press dismisses the ad, and idling the main looper lets the dismissal callback
        // run and write the ad-free expiry.
        ad.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        long until = prefs("zanthiumthefortuneteller").getLong("KEY_FREE_ADS_INTERVAL", 0);
        // 240_000 ms is four minutes, so the stored expiry lies more than four minutes past now.
        assertTrue(until > System.currentTimeMillis() + 240_000);
        assertNull(ads.interstitialAd);
        // A fresh start inside the ad-free interval creates no ad helper at all.
        assertNull(start().getAdHelper());
    }

    @Test
    public void restartReplacesTheBannerAndItsCloseButton() {
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        Main main = controller.get();
        AdBanner first = (AdBanner) main.getAdHelper().bannerAd;
        // A full stop and restart cycle makes the activity rebuild its banner: the old banner
        // leaves the container with its listener cleared, and the container again holds exactly
        // two children.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, main.binding.adContainer.indexOfChild(first));
        assertNull(first.listener);
        assertEquals(2, main.binding.adContainer.getChildCount());
    }

    @Test
    public void bannerLoadFailureHidesButton() {
        // LoadFailure.next is static and is read when the banner loads, so it has to be set before
        // start.
        LoadFailure.next = new LoadFailure(3, "No fill");
        Main main = start();
        assertEquals(View.GONE, ((Button) main.getAdHelper().button).getVisibility());
    }

    @Test
    public void requiredConsentShowsFormAndClosingStoresExpiry() {
        start();
        Dialog form = ShadowDialog.getLatestDialog();
        // The form view is the first child of the dialog's content frame and must be visible.
        ConsentFormView view = (ConsentFormView) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(View.VISIBLE, view.getVisibility());

        // The form's first child closes it, which stores consent status 3 in the consent_sdk file
        // and an expiry later than now in the app's own file.
        view.getChildAt(0).performClick();
        assertFalse(form.isShowing());
        assertEquals(3, prefs("consent_sdk").getInt("consent_status", 0));
        assertTrue(prefs("zanthiumthefortuneteller").getLong("userConsentStatus", 0) > System.currentTimeMillis());
        // Consent obtained: the next start shows no form.
        start();
        // The latest dialog is still the first form, which shows that the second start opened
        // none.
        assertSame(form, ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedUpdateShowsInfoDialogAndAcceptStoresExpiry() {
        offline();
        Main main = start();
        // While offline, the terms row of the info dialog shows a toast with a string resource.
        main.findViewById(R.id.app_terms_of_service).performClick();
        assertEquals(main.getString(2131886313), ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.app_next_page).performClick();
        // 15_000_000_000 ms is about 173.6 days, so accepting stores an expiry at least that far
        // ahead and closes the dialog.
        assertTrue(prefs("zanthiumthefortuneteller").getLong("userConsentStatus", 0) > System.currentTimeMillis() + 15_000_000_000L);
        assertNull(main.findViewById(R.id.app_next_page));
        // The stored expiry has not passed: a failed update shows no dialog.
        assertNull(start().findViewById(R.id.app_next_page));
    }

    @Test
    public void infoDialogDeclineStoresZeroAndFinishes() {
        offline();
        Main main = start();
        main.findViewById(R.id.app_tooltip_extras).performClick();
        // The default of -1 tells a stored 0 apart from no value; declining writes 0 and finishes
        // the activity.
        assertEquals(0, prefs("zanthiumthefortuneteller").getLong("userConsentStatus", -1));
        assertTrue(main.isFinishing());
    }

    @Test
    public void infoDialogLinkRows() {
        Main main = start();
        main.binding.infoButton.performClick();
        // Reporting a Wi-Fi transport on the active network lets the terms row open a link.
        ConnectivityManager cm = main.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

        main.findViewById(R.id.app_terms_of_service).performClick();
        // The link is wrapped in a chooser whose EXTRA_INTENT is the ACTION_VIEW intent.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_VIEW, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getAction());

        // The privacy row shows a toast and closes the dialog, so its view no longer exists.
        main.findViewById(R.id.app_privacy_policy).performClick();
        assertEquals("At this moment are not paid version", ShadowToast.getTextOfLatestToast());
        assertNull(main.findViewById(R.id.app_privacy_policy));
    }
}
