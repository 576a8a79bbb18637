package app.core;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import ads.ConsentUpdateListener;

import ro.priravik.zanthiumthefortuneteller.Main;
import ro.priravik.zanthiumthefortuneteller.R;
import ro.priravik.zanthiumthefortuneteller.Settings;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import model.UiModel;

/**
 * kind and payload are set by the first two constructors; the third leaves them at their defaults.
 * As a back-press callback: 0 Main, 1 Settings, 2 the fragment manager (pops its last fragment).
 * As Main's click listener: 7 info, 8 reveal, 9 options, 10 the touch area (the fifth click
 * starts a prediction).
 */
public final class ListenerHolder implements View.OnClickListener {
    public int kind;
    public Object payload;
    public final CopyOnWriteArrayList observers;
    public boolean enabled;
    public Function0<Unit> listener;

    public ListenerHolder(FragmentManager fragmentManager) {
        this(false);
        this.kind = 2;
        this.payload = fragmentManager;
    }

    public ListenerHolder(UiModel activity, int kind) {
        this(true);
        this.kind = kind;
        this.payload = activity;
    }

    /**
     * The argument is stored as enabled, and the observers list starts empty.
     */
    public ListenerHolder(boolean enabled) {
        this.enabled = enabled;
        this.observers = new CopyOnWriteArrayList();
    }

    public void handleOnBackPressed() {
        if (kind == 2) {
            ((FragmentManager) payload).popBackStack();
        } else {
            if (kind == 1) {
                // Main starts anew, as after a language choice, so that it reads the switches.
                Settings settings = (Settings) payload;
                settings.startActivity(new Intent(settings, Main.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
            ((AppCompatActivity) payload).finish();
        }
    }

    @Override
    public void onClick(View view) {
        Main main = (Main) payload;
        switch (kind) {
            case 7:
                ConsentUpdateListener.showAppInfo(main, R.mipmap.ic_launcher, R.string.app_name,
                        "zanthiumthefortuneteller", "https://apps.example/zanthium-the-fortune-teller.html#terms-and-conditions");
                break;
            case 8:
                main.showResult();
                break;
            case 9:
                main.startActivity(new Intent(main, Settings.class));
                break;
            default:
                main.setClickCount(main.getClickCount() + 1);
                if (main.getClickCount() >= main.getCardCount()) {
                    main.setClickCount(0);
                    main.predict();
                }
                break;
        }
    }
}
