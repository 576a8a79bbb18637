/*
 * Holds one final reference per view, set once by the constructor. BioRhythmToggleListener shows
 * or hides birthDateText and birthDateLabel, and BirthDateClickListener writes the chosen date
 * into birthDateText. The constructor takes the views in one fixed order, so callers must pass
 * them by position in exactly that order.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.materialswitch.MaterialSwitch;

import ro.priravik.artools.widget.ArDropDownSpinner;

/**
 * Settings' binding: the views of the settings layout that the screen and its listeners use.
 */
public final class BirthDateForm {
    public final ConstraintLayout root;
    public final MaterialSwitch fiveClickSwitch;
    public final MaterialSwitch handSwitch;
    public final MaterialSwitch shakeSwitch;
    public final TextView birthDateText;
    public final TextView birthDateLabel;
    public final ArDropDownSpinner languageSpinner;
    /**
     * The link texts carry the numbers of SettingsClickListener's link kinds, 1 to 3 and 5 to 7;
     * there is no linkText4.
     */
    public final TextView linkText7;
    public final TextView linkText5;
    public final TextView linkText1;
    public final TextView linkText2;
    /**
     * scrollRoot is a second ConstraintLayout, separate from root.
     */
    public final ConstraintLayout scrollRoot;
    public final TextView linkText6;
    public final TextView linkText3;
    public final MaterialSwitch bioSwitch;

    public BirthDateForm(ConstraintLayout root, MaterialSwitch fiveClickSwitch, MaterialSwitch handSwitch,
            MaterialSwitch shakeSwitch, TextView birthDateText, TextView birthDateLabel,
            ArDropDownSpinner languageSpinner, TextView linkText7, TextView linkText5, TextView linkText1,
            TextView linkText2, ConstraintLayout scrollRoot, TextView linkText6, TextView linkText3,
            MaterialSwitch bioSwitch) {
        this.root = root;
        this.fiveClickSwitch = fiveClickSwitch;
        this.handSwitch = handSwitch;
        this.shakeSwitch = shakeSwitch;
        this.birthDateText = birthDateText;
        this.birthDateLabel = birthDateLabel;
        this.languageSpinner = languageSpinner;
        this.linkText7 = linkText7;
        this.linkText5 = linkText5;
        this.linkText1 = linkText1;
        this.linkText2 = linkText2;
        this.scrollRoot = scrollRoot;
        this.linkText6 = linkText6;
        this.linkText3 = linkText3;
        this.bioSwitch = bioSwitch;
    }
}
