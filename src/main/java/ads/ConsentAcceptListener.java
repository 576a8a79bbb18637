/*
 * Handles the accept button of the consent dialog: it records when consent expires and removes the
 * dialog fragment.
 */
package ads;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;

public final class ConsentAcceptListener implements View.OnClickListener {
    public final SharedPreferences.Editor editor;
    public final AppCompatActivity activity;
    public final AppInfoFragment dialog;

    public ConsentAcceptListener(SharedPreferences.Editor editor, AppCompatActivity activity, AppInfoFragment dialog) {
        this.editor = editor;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // For example, a current time of 1000 ms stores 15778801000. apply() writes the value
        // asynchronously.
        long newTime = Calendar.getInstance().getTimeInMillis() + 15778800000L; // half a year in milliseconds
        editor.putLong("userConsentStatus", newTime).apply();
        FragmentManager fragmentManager = activity.fragmentManager();
        // Builds a transaction directly on the activity's fragment manager and commits it with
        // commitInternal(false) to remove the given AppInfoFragment.
        BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
        fragmentTransaction.remove(dialog);
        fragmentTransaction.commitInternal(false);
    }
}
