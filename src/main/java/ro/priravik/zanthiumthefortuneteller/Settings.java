/*
 * Settings screen. The stored language is applied to the context before creation, then the layout
 * is inflated and every required child view is checked. On each start the views are filled from
 * shared preferences and wired to listeners. prefs is set in attachBaseContext, so that call must
 * come before onStart reads it. Each start also launches a background version check once the
 * stored next-check time has passed, and openUrl is a static helper that opens a link chooser only
 * on a usable network.
 */
package ro.priravik.zanthiumthefortuneteller;

import androidx.appcompat.app.AppCompatActivity;
import ui.LanguageAdapter;

import app.core.ListenerHolder;
import app.core.SettingsTouchListener;
import app.core.PredictionToggleListener;
import app.core.SettingsClickListener;
import app.core.BioRhythmToggleListener;
import core.BirthDateClickListener;
import app.core.BirthDateEditorListener;
import core.LanguageSelectionListener;
import app.core.VersionCheckTask;

import databinding.BirthDateForm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.materialswitch.MaterialSwitch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import androidx.appcompat.widget.AppCompatSpinner;

import ro.priravik.artools.widget.ArDropDownSpinner;

import support.ViewFinder;

import util.LocaleUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class Settings extends AppCompatActivity {
    /**
     * Set to 0 in the static initializer.
     */
    public static final int DEFAULT_VALUE;
    /**
     * Holds the views found in onCreate; it is null until then, and onStart skips all of its work
     * while it is null.
     */
    public BirthDateForm form;
    /**
     * Assigned in attachBaseContext and read by onStart for the switch, birth-date and
     * update-check values; each read throws the Kotlin uninitialized-property error if it is still
     * null.
     */
    public SharedPreferences prefs;
    /**
     * Language code from preferences, en_US when none is saved; used both to wrap the base context
     * and to pick the spinner row.
     */
    public String prefLocale;
    public boolean checking;
    /**
     * Time in milliseconds when this activity object was constructed. It stays fixed when the same
     * instance is started again, and it is compared with the stored next update check time.
     */
    public final long startTime = Calendar.getInstance().getTimeInMillis();
    /**
     * Created once per activity and passed with this activity to i().a on every start.
     */
    public final ListenerHolder holder = new ListenerHolder(this, 1);

    @Override
    public final void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "base");
        // Read from the raw base context because the activity's own context is not attached until
        // super.attachBaseContext runs below; MODE_PRIVATE limits the file to this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences("zanthiumthefortuneteller", Context.MODE_PRIVATE);
        this.prefs = sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        String locale = String.valueOf(sharedPreferences.getString("key_language", "en_US"));
        this.prefLocale = locale;
        // super receives the context that LocaleUtils.wrap returns for the stored locale, so this
        // activity's resources come from that context.
        super.attachBaseContext(LocaleUtils.wrap(context, locale));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent and not attached; it is set as content only after every lookup
        // succeeds.
        View contentView = getLayoutInflater().inflate(2131558400, null, false);
        // missingId always holds the id being looked up next, so when a lookup returns null the
        // exception below names that view. For example, if the first two ids are found and the
        // third is not, the message carries the third id's resource name.
        int missingId = 2131361863;
        // Some ids, like this one, are only checked for presence and their views are not kept; the
        // others are stored and passed into the form.
        if (ViewFinder.findChildViewById(contentView, 2131361863) != null) {
            missingId = 2131361875;
            if (ViewFinder.findChildViewById(contentView, 2131361875) != null) {
                missingId = 2131361876;
                MaterialSwitch fiveClickSwitch = ViewFinder.findChildViewById(contentView, 2131361876);
                if (fiveClickSwitch != null) {
                    missingId = 2131361877;
                    MaterialSwitch handSwitch = ViewFinder.findChildViewById(contentView, 2131361877);
                    if (handSwitch != null) {
                        missingId = 2131361878;
                        MaterialSwitch shakeSwitch = ViewFinder.findChildViewById(contentView, 2131361878);
                        if (shakeSwitch != null) {
                            missingId = 2131361883;
                            if (ViewFinder.findChildViewById(contentView, 2131361883) != null) {
                                missingId = 2131361899;
                                TextView birthDateText = ViewFinder.findChildViewById(contentView, 2131361899);
                                if (birthDateText != null) {
                                    missingId = 2131361900;
                                    TextView birthDateLabel = ViewFinder.findChildViewById(contentView, 2131361900);
                                    if (birthDateLabel != null) {
                                        missingId = 2131361937;
                                        ArDropDownSpinner languageSpinner = ViewFinder.findChildViewById(contentView, 2131361937);
                                        if (languageSpinner != null) {
                                            missingId = 2131361938;
                                            TextView linkText7 = ViewFinder.findChildViewById(contentView, 2131361938);
                                            if (linkText7 != null) {
                                                missingId = 2131361948;
                                                if (ViewFinder.findChildViewById(contentView, 2131361948) != null) {
                                                    missingId = 2131362066;
                                                    if (ViewFinder.findChildViewById(contentView, 2131362066) != null) {
                                                        missingId = 2131362090;
                                                        if (ViewFinder.findChildViewById(contentView, 2131362090) != null) {
                                                            missingId = 2131362213;
                                                            TextView linkText5 = ViewFinder.findChildViewById(contentView, 2131362213);
                                                            if (linkText5 != null) {
                                                                missingId = 2131362222;
                                                                TextView linkText1 = ViewFinder.findChildViewById(contentView, 2131362222);
                                                                if (linkText1 != null) {
                                                                    missingId = 2131362224;
                                                                    TextView linkText2 = ViewFinder.findChildViewById(contentView, 2131362224);
                                                                    if (linkText2 != null) {
                                                                        // The inflated root itself is cast to
                                                                        // ConstraintLayout; a root of another type would
                                                                        // throw ClassCastException here.
                                                                        ConstraintLayout rootLayout = (ConstraintLayout) contentView;
                                                                        missingId = 2131362242;
                                                                        if (ViewFinder.findChildViewById(contentView, 2131362242) != null) {
                                                                            missingId = 2131362258;
                                                                            if (ViewFinder.findChildViewById(contentView, 2131362258) != null) {
                                                                                missingId = 2131362297;
                                                                                TextView linkText6 = ViewFinder.findChildViewById(contentView, 2131362297);
                                                                                if (linkText6 != null) {
                                                                                    missingId = 2131362316;
                                                                                    TextView linkText3 = ViewFinder.findChildViewById(contentView, 2131362316);
                                                                                    if (linkText3 != null) {
                                                                                        missingId = 2131362362;
                                                                                        MaterialSwitch bioSwitch = ViewFinder.findChildViewById(contentView, 2131362362);
                                                                                        if (bioSwitch != null) {
                                                                                            missingId = 2131362364;
                                                                                            if (ViewFinder.findChildViewById(contentView, 2131362364) != null) {
                                                                                                missingId = 2131362365;
                                                                                                if (ViewFinder.findChildViewById(contentView, 2131362365) != null) {
                                                                                                    // The root layout fills two constructor slots, once
                                                                                                    // as the root and once as a later layout argument.
                                                                                                    this.form = new BirthDateForm(rootLayout, fiveClickSwitch, handSwitch, shakeSwitch, birthDateText, birthDateLabel, languageSpinner, linkText7, linkText5, linkText1, linkText2, rootLayout, linkText6, linkText3, bioSwitch);
                                                                                                    setContentView(rootLayout);
                                                                                                    // Returning here skips the throw below, which is
                                                                                                    // reached only when some lookup returned null.
                                                                                                    return;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name for a readable message; the activity then
        // fails to create.
        String resourceName = contentView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BirthDateForm birthDateForm = this.form;
        if (birthDateForm != null) {
            // Detaches the adapter that onStart attached; the null checks cover a destroy that
            // happens before the form exists.
            AppCompatSpinner spinner = birthDateForm.languageSpinner;
            if (spinner != null) {
                spinner.setAdapter(null);
            }
        }
    }

    @Override
    public final void onStart() {
        // Runs on every start, so the adapter and all listeners are rebuilt and replaced each time
        // the screen becomes visible again.
        super.onStart();
        BirthDateForm birthDateForm = this.form;
        if (birthDateForm != null) {
            // The name, code and subtitle arrays are read as parallel lists, with the same index
            // used for one language in each; this lets the code list map the stored locale to a
            // spinner row.
            String[] nameArray = getResources().getStringArray(2130903042);
            ArrayList<String> languageNames = new ArrayList<>(Arrays.asList(nameArray));
            String[] codeArray = getResources().getStringArray(2130903041);
            ArrayList<String> languageCodes = new ArrayList<>(Arrays.asList(codeArray));
            LanguageAdapter languageAdapter = new LanguageAdapter(this, languageNames);
            String[] subtitleArray = getResources().getStringArray(2130903040);
            languageAdapter.subtitles = new ArrayList<>(Arrays.asList(subtitleArray));
            ArDropDownSpinner languageSpinner = birthDateForm.languageSpinner;
            languageSpinner.setAdapter(languageAdapter);
            languageSpinner.setSelected(false);
            String locale = this.prefLocale;
            if (locale == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefLocale");
                throw null;
            }
            // indexOf returns -1 for a locale missing from the code list, and Math.max turns that
            // into row 0; a stored code at index 3 selects row 3 without animation. On the first
            // start no item-selected listener is attached yet, so this initial selection reaches
            // no listener.
            languageSpinner.setSelection(Math.max(languageCodes.indexOf(locale), 0), false);
            languageSpinner.setOnTouchListener(new SettingsTouchListener(0, this));
            // Attached after the initial selection and given both the code and the name lists.
            languageSpinner.setOnItemSelectedListener(new LanguageSelectionListener(this, languageCodes, languageNames));
            SharedPreferences bioPrefs = this.prefs;
            if (bioPrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                throw null;
            }
            // Switch states are restored before this pass attaches its change listeners, so these
            // setChecked calls do not reach the listeners created below.
            boolean useBio = bioPrefs.getBoolean("key_predict_use_bio", false);
            MaterialSwitch bioSwitch = birthDateForm.bioSwitch;
            bioSwitch.setChecked(useBio);
            SharedPreferences handPrefs = this.prefs;
            if (handPrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                throw null;
            }
            boolean predictHand = handPrefs.getBoolean("key_predict_hand", true);
            MaterialSwitch handSwitch = birthDateForm.handSwitch;
            handSwitch.setChecked(predictHand);
            SharedPreferences shakePrefs = this.prefs;
            if (shakePrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                throw null;
            }
            boolean predictShake = shakePrefs.getBoolean("key_predict_shake", true);
            MaterialSwitch shakeSwitch = birthDateForm.shakeSwitch;
            shakeSwitch.setChecked(predictShake);
            SharedPreferences fiveClickPrefs = this.prefs;
            if (fiveClickPrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                throw null;
            }
            // Five-click, hand and shake prediction are on by default, as in Main; bio defaults to off.
            boolean predictFiveClick = fiveClickPrefs.getBoolean("key_predict_five_click", true);
            MaterialSwitch fiveClickSwitch = birthDateForm.fiveClickSwitch;
            fiveClickSwitch.setChecked(predictFiveClick);
            SharedPreferences birthDatePrefs = this.prefs;
            if (birthDatePrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                throw null;
            }
            // The fallback millisecond value is used when no birth date is saved. The Date is
            // formatted as yyyy/MM/dd in the device's default time zone, and Locale.ENGLISH keeps
            // the digits independent of the app language.
            long birthDate = birthDatePrefs.getLong("key_birth_date", -2208996000000L);
            String formattedBirthDate = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).format(new Date(birthDate));
            Intrinsics.checkNotNullExpressionValue(formattedBirthDate, "format(...)");
            TextView birthDateText = birthDateForm.birthDateText;
            birthDateText.setText(formattedBirthDate);
            // The date row and its label are only made visible here when bio is on; when it is
            // off, this method does not change their visibility.
            if (bioSwitch.isChecked()) {
                birthDateText.setVisibility(View.VISIBLE);
                birthDateForm.birthDateLabel.setVisibility(View.VISIBLE);
            }
            bioSwitch.setOnCheckedChangeListener(new BioRhythmToggleListener(birthDateForm, this));
            // The listener is given the birth date read above, a long copied at construction, not
            // any later value.
            birthDateText.setOnClickListener(new BirthDateClickListener(birthDate, this, birthDateForm));
            birthDateText.setOnEditorActionListener(new BirthDateEditorListener(birthDateForm, this));
            // One listener class serves all three switches; the second argument tells them apart:
            // 0 for five-click, 1 for hand and 2 for shake.
            handSwitch.setOnCheckedChangeListener(new PredictionToggleListener(this, 1));
            shakeSwitch.setOnCheckedChangeListener(new PredictionToggleListener(this, 2));
            fiveClickSwitch.setOnCheckedChangeListener(new PredictionToggleListener(this, 0));
            // Looked up again by id after setContentView; onCreate already required this id in the
            // same tree, so the not-null check passes in a created activity.
            View backButton = findViewById(2131361948);
            Intrinsics.checkNotNullExpressionValue(backButton, "findViewById(...)");
            ((ImageView) backButton).setOnClickListener(new SettingsClickListener(this, 0));
            View versionView = findViewById(2131361883);
            Intrinsics.checkNotNullExpressionValue(versionView, "findViewById(...)");
            ((TextView) versionView).setText("2.1.20250604");
            // Each link gets its own SettingsClickListener, and the integer tells the instances
            // apart; 0 is used for the back button above.
            SettingsClickListener settingsClickListener = new SettingsClickListener(this, 1);
            birthDateForm.linkText1.setOnClickListener(settingsClickListener);
            SettingsClickListener settingsClickListener2 = new SettingsClickListener(this, 2);
            birthDateForm.linkText2.setOnClickListener(settingsClickListener2);
            SettingsClickListener settingsClickListener3 = new SettingsClickListener(this, 3);
            birthDateForm.linkText3.setOnClickListener(settingsClickListener3);
            SettingsClickListener settingsClickListener5 = new SettingsClickListener(this, 5);
            birthDateForm.linkText5.setOnClickListener(settingsClickListener5);
            SettingsClickListener settingsClickListener6 = new SettingsClickListener(this, 6);
            birthDateForm.linkText6.setOnClickListener(settingsClickListener6);
            SettingsClickListener settingsClickListener7 = new SettingsClickListener(this, 7);
            birthDateForm.linkText7.setOnClickListener(settingsClickListener7);
            i().a(this, this.holder);
            SharedPreferences updatePrefs = this.prefs;
            if (updatePrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                throw null;
            }
            // Defaults to 0 when no time is saved, so on first use any current time is later and
            // the check runs.
            long nextUpdateCheck = updatePrefs.getLong("pref_key_next_update_check", 0L);
            // Example: with a stored next check at time T, an activity created at T+1 starts the
            // check, and one created at T or earlier skips it.
            if (this.startTime > nextUpdateCheck) {
                BirthDateForm currentForm = this.form;
                if (currentForm != null) {
                    // Kotlin's LongRef is a mutable box, so the task can read and replace the
                    // interval it is given.
                    Ref.LongRef checkInterval = new Ref.LongRef();
                    // 31 days in milliseconds
                    checkInterval.element = 2678400000L;
                    // Runs on a new thread so this start is not blocked; the task gets the form as
                    // it is at this moment.
                    new Thread(new VersionCheckTask(this, checkInterval, currentForm, 1)).start();
                    return;
                }
            }
        }
    }

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Does nothing for a null url, not even a toast; the context is checked only after that.
     */
    public static void openUrl(Context context, String url) {
        if (url != null) {
            Intrinsics.checkNotNullParameter(context, "context");
            // getSystemService may return null, so each step down to the capabilities is checked
            // before the link opens.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                if (activeNetwork != null) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                    // Opens the link only over wifi, cellular, ethernet or bluetooth
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))) {
                        // ACTION_VIEW is wrapped in a chooser, so the user picks the handling app
                        // each time.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        context.startActivity(Intent.createChooser(intent, "Open with"));
                        return;
                    }
                }
            }
            // Shown when the manager, the active network or its capabilities are missing, or none
            // of the listed transports is present.
            Toast.makeText(context, "No internet", Toast.LENGTH_LONG).show();
        }
    }
}
