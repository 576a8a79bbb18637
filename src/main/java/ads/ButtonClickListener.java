/*
 * Dispatches a click to one of five behaviours picked by the mode given at construction. Mode 0
 * removes the banner and shows a ready interstitial, 1 works on a MaterialDatePicker, 2 clears a
 * text field, 3 hands off to a FadeHolder, and any other value toggles password masking. The
 * target must be the type its mode expects, because it is cast only when the click arrives.
 */
package ads;

import adsdk.AdBanner;
import adsdk.AdBannerBase;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.datepicker.MaterialDatePicker;

import interstitial.FullScreenAd;

import ro.priravik.zanthiumthefortuneteller.Main;

import textinput.ClearTextIcon;
import textinput.FadeHolder;
import textinput.PasswordToggleIcon;

public final class ButtonClickListener implements View.OnClickListener {

    public final Object target;
    public final int mode;

    public ButtonClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                AdManager adManager = (AdManager) this.target;
                AdBannerBase currentBannerAd = (AdBanner) adManager.bannerAd;
                ViewGroup adLayout = (ConstraintLayout) adManager.layout;
                // Releases the banner before removing it from the layout, then nulls the field so
                // a later click finds nothing to remove.
                if (currentBannerAd != null) {
                    currentBannerAd.release();
                    adLayout.removeView(currentBannerAd);
                    adManager.bannerAd = null;
                }
                Button currentButton = (Button) adManager.button;
                if (currentButton != null) {
                    // Clearing the listener before removing the button keeps this path from
                    // running again on the detached button.
                    currentButton.setOnClickListener(null);
                    adLayout.removeView(currentButton);
                }
                // Shows the interstitial only when InterstitialLoadListener has marked it loaded
                // and stored it; otherwise control falls through to the log line.
                if (adManager.isLoading) {
                    FullScreenAd currentInterstitialAd = (FullScreenAd) adManager.interstitialAd;
                    if (currentInterstitialAd != null) {
                        currentInterstitialAd.show((Main) adManager.activity);
                        return;
                    }
                }
                Log.d("AR.GoogleAds", "Interstitial ad was not ready to be shown.");
                break;
            case 1:
                MaterialDatePicker datePicker = (MaterialDatePicker) this.target;
                datePicker.U0.setEnabled(datePicker.I().m != null);
                datePicker.S0.toggle();
                // Flips H0: 1 becomes 0, and 0 or any other value becomes 1.
                datePicker.H0 = datePicker.H0 != 1 ? 1 : 0;
                datePicker.O(datePicker.S0);
                datePicker.M();
                break;
            case 2:
                ClearTextIcon clearTextIcon = (ClearTextIcon) this.target;
                EditText editText = clearTextIcon.editText;
                // With no attached field the click does nothing, and refreshState is skipped as
                // well.
                if (editText != null) {
                    Editable e = editText.getText();
                    if (e != null)
                        e.clear();
                    clearTextIcon.refreshState();
                }
                break;
            case 3:
                FadeHolder fadeHolder = (FadeHolder) this.target;
                fadeHolder.handleClick();
                break;
            default:
                PasswordToggleIcon passwordToggleIcon = (PasswordToggleIcon) this.target;
                EditText textField = passwordToggleIcon.textField;
                if (textField != null) {
                    // Captures the selection end before the transformation method changes and
                    // restores it afterwards. getSelectionEnd returns -1 when there is no
                    // selection, and that case is skipped below.
                    int selEnd = textField.getSelectionEnd();
                    if (textField.getTransformationMethod() instanceof PasswordTransformationMethod)
                        textField.setTransformationMethod(null);
                    else
                        textField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    if (selEnd >= 0)
                        textField.setSelection(selEnd);
                    passwordToggleIcon.refreshState();
                }
                break;
        }
    }
}
