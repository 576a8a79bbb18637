/*
 * Keeps the app_info views in fields typed View, so callers cast back to TextView or ImageView to
 * set text or images. The constructor renames by position: appNextPage becomes acceptView,
 * appTooltip becomes messageView and appTooltipExtras becomes actionView.
 */
package views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the app_info layout.
 */
public final class AppInfoBinding {
    public final ConstraintLayout root;
    public final View iconView;
    public final View nameView;
    public final View acceptView;
    public final View privacyLinkView;
    public final View termsLinkView;
    public final View messageView;
    public final View actionView;

    public AppInfoBinding(ConstraintLayout root, ImageView appIcon, TextView appName, TextView appNextPage, TextView appPrivacyPolicy, TextView appTermsOfService, TextView appTooltip, TextView appTooltipExtras) {
        this.root = root;
        this.iconView = appIcon;
        this.nameView = appName;
        this.acceptView = appNextPage;
        this.privacyLinkView = appPrivacyPolicy;
        this.termsLinkView = appTermsOfService;
        this.messageView = appTooltip;
        this.actionView = appTooltipExtras;
    }
}
