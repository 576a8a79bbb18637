/*
 * Holds the ad state that the listener classes in this package read and reset: the interstitial,
 * the banner, the isLoading flag, the layout and the dismiss button. It can instead hold an
 * executor, a DiagnosticsReporter, a file and a byte array chosen by platform level. The
 * constructor used decides what each Object field contains. openAssetFile and postTask cast those
 * fields to a reporter and an executor, so they fit only instances built by the second
 * constructor.
 */
package ads;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

import profiles.DiagnosticTask;
import profiles.DiagnosticsReporter;
import profiles.ProfileVersions;

import ro.priravik.zanthiumthefortuneteller.Main;

public final class AdManager {

    public final Object activity;
    public Object interstitialAd;
    public Object bannerAd;
    /**
     * InterstitialLoadListener sets this true once an interstitial has loaded. It is cleared after
     * the ad is shown, dismissed or fails, and ButtonClickListener shows the ad only while it is
     * true.
     */
    public boolean isLoading;
    public final Object layout;
    public Object button;
    public String adUnitId;
    public Serializable adPosition;

    /**
     * UI setup starts with no ad stored, isLoading false and the banner placed at BOTTOM.
     */
    public AdManager(Main activity, ConstraintLayout layout) {
        this.isLoading = false;
        this.activity = activity;
        this.layout = layout;
        this.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        this.adPosition = AdPosition.BOTTOM;
    }

    public AdManager(AssetManager assetManager, Executor exec, DiagnosticsReporter layout, String adUnitId, File assetDirectoryFile) {
        this.isLoading = false;
        this.activity = exec;
        this.layout = layout;
        this.adUnitId = adUnitId;
        this.bannerAd = assetDirectoryFile;
        byte[] publicKey = null;
        // Picks a byte array by API level: 31 and up take forS, 28 to 30 forP, 27 forOMr1, 26
        // forO, and 24 or 25 forN. Below 24 it stays null; for example API 29 (Q) gets forP.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            publicKey = ProfileVersions.forS;
        else if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.R) || (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) || (Build.VERSION.SDK_INT == Build.VERSION_CODES.P))
            publicKey = ProfileVersions.forP;
        else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
            publicKey = ProfileVersions.forOMr1;
        else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O)
            publicKey = ProfileVersions.forO;
        else if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.N) || (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1))
            publicKey = ProfileVersions.forN;
        this.interstitialAd = publicKey;
    }

    /**
     * Returns a stream over an asset opened by descriptor, or null when the asset is not found. A
     * not-found message that mentions "compressed" is first reported to the DiagnosticsReporter,
     * and any other IOException propagates to the caller.
     */
    public FileInputStream openAssetFile(AssetManager assetManager, String address) throws IOException {
        FileInputStream is = null;
        try {
            AssetFileDescriptor fd = assetManager.openFd(address);
            is = fd.createInputStream();
        } catch (FileNotFoundException e) {
            String errMsg = e.getMessage();
            if (errMsg != null) {
                if (errMsg.contains("compressed")) {
                    ((DiagnosticsReporter) this.layout).reportCompressedAsset();
                }
            }
        }
        return is;
    }

    /**
     * Wraps the code, the payload and this manager in a DiagnosticTask and hands it to the
     * executor, so it runs on whatever thread that executor uses.
     */
    public void postTask(int code, Serializable payload) {
        DiagnosticTask work = new DiagnosticTask(this, code, payload);
        ((Executor) this.activity).execute(work);
    }
}
