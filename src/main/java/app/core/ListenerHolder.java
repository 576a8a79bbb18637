package app.core;

import androidx.fragment.app.E_2;

import java.util.concurrent.CopyOnWriteArrayList;

import model.UiModel;
import runtime.Callback;

/**
 * kind and payload are set by the first two constructors; the third leaves them at their defaults.
 */
public final class ListenerHolder {
    public int kind;
    public Object payload;
    public final CopyOnWriteArrayList observers;
    public boolean enabled;
    public Callback listener;

    public ListenerHolder(E_2 activity) {
        this(false);
        this.kind = 2;
        this.payload = activity;
    }

    public ListenerHolder(UiModel uiViewModel, int packed) {
        this(true);
        this.kind = packed;
        this.payload = uiViewModel;
    }

    /**
     * The argument is stored as enabled, and the observers list starts empty.
     */
    public ListenerHolder(boolean empty) {
        this.enabled = empty;
        this.observers = new CopyOnWriteArrayList();
    }
}
