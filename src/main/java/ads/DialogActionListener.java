/*
 * Handles the app info dialog buttons by mode. Mode 0 closes the dialog and shows a message, 1
 * opens the policies link when a network is available, and any other mode clears the stored
 * consent expiry and finishes the activity. The editor-only constructor always selects that last
 * path.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import androidx.appcompat.app.AppCompatActivity;

import messages.MessageHelper;

public final class DialogActionListener implements View.OnClickListener {

    public final Object target;
    public final AppCompatActivity activity;
    public final int mode;

    /**
     * Always mode 2, so onClick takes the default branch that resets consent.
     */
    public DialogActionListener(SharedPreferences.Editor target, AppCompatActivity activity) {
        this.mode = 2;
        this.target = target;
        this.activity = activity;
    }

    public DialogActionListener(AppCompatActivity activity, AppInfoFragment dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.target = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The default label sits before case 1, but Java matches labels by value, so mode 1 still
        // reaches case 1.
        switch (this.mode) {
            case 0:
                AppCompatActivity activity = this.activity;
                AppInfoFragment dialog = (AppInfoFragment) this.target;
                FragmentManager fragmentManager = activity.fragmentManager();
                BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                fragmentTransaction.remove(dialog);
                fragmentTransaction.commitInternal(false);
                MessageHelper.show(activity, "At this moment are not paid version");
                break;
            default:
                ((SharedPreferences.Editor) this.target).putLong("userConsentStatus", 0).apply();
                this.activity.finish();
                break;
            case 1:
                AppInfoFragment fragment = (AppInfoFragment) this.target;
                AppCompatActivity ctx = this.activity;
                // With no policies link the click does nothing.
                if (fragment.policiesKey != null) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (connectivityManager != null) {
                        Network nw = connectivityManager.getActiveNetwork();
                        if (nw != null) {
                            NetworkCapabilities actNw = connectivityManager.getNetworkCapabilities(nw);
                            // The link opens only when the active network reports Wi-Fi, cellular,
                            // Ethernet or Bluetooth transport. A missing service, network or
                            // capabilities object, or any other transport, ends in the toast
                            // below.
                            if (actNw != null && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(fragment.policiesKey));
                                // Wraps the view intent in a chooser whose title comes from a
                                // string resource.
                                ctx.startActivity(Intent.createChooser(intent, ctx.getResources().getString(2131886141)));
                                return;
                            }
                        }
                    }
                    Toast.makeText(ctx, 2131886313, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
