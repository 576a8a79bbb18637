// Stand-in for androidx.activity's OnBackPressedDispatcher (outside code): hands a back press to the last enabled callback.
package androidx.activity;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import app.core.ListenerHolder;

import java.util.ArrayList;

public final class OnBackPressedDispatcher {
    public final Runnable fallback;
    public final ArrayList<ListenerHolder> callbacks = new ArrayList<>();
    private final OnBackInvokedCallback invokedCallback = this::onBackPressed;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /** Adds the callback for the owner; a callback already added stays where it is. */
    public void a(Object owner, ListenerHolder callback) {
        // The owner is ignored here, unlike androidx, which ties the callback to the owner's
        // lifecycle and removes it when the owner is destroyed.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            ListenerHolder callback = callbacks.get(i);
            if (callback.enabled) {
                callback.handleOnBackPressed();
                return;
            }
        }
        fallback.run();
    }

    /** Lets the platform's back gesture reach this dispatcher too. */
    public void setOnBackInvokedDispatcher(OnBackInvokedDispatcher invoker) {
        invoker.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, invokedCallback);
    }
}
