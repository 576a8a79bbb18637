/*
 * One listener class serves the back button and every link row of Settings. kind selects either
 * the back handling or a fixed page address, and each address goes to the single Settings.openUrl
 * call at the end.
 */
package app.core;

import android.view.View;

import ro.priravik.zanthiumthefortuneteller.Settings;

/**
 * 0 is the back button (as the back press: Main starts anew); 1, 2, 3, 5, 6 and 7 are the link
 * rows (app page, privacy, terms, other apps, share, contact), opened through Settings.openUrl.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final Settings settings;
    public final int kind;

    public SettingsClickListener(Settings settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String url = null;
        switch (kind) {
            case 0:
                // The early return keeps the back button from reaching openUrl.
                settings.holder.handleOnBackPressed();
                return;
            case 1:
                url = "https://apps.example/app.html";
                break;
            case 2:
                url = "https://apps.example/privacy-policy.html";
                break;
            case 3:
                url = "https://apps.example/terms-and-conditions.html";
                break;
            case 5:
                url = "https://apps.example/apps.html";
                break;
            case 6:
                url = "https://apps.example/share.html";
                break;
            case 7:
                url = "https://apps.example/contact.html";
                break;
        }
        // All link kinds share this call, so how a page is opened is decided in openUrl alone.
        Settings.openUrl(settings, url);
    }
}
