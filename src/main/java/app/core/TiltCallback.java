/*
 * Holds a Main and calls its predict each time it runs, so every run, however often a caller
 * repeats it, starts another prediction.
 */
package app.core;

import ro.priravik.zanthiumthefortuneteller.Main;

/**
 * Main's hand-reading callback: kind 0 starts a prediction.
 */
public final class TiltCallback implements Runnable {
    public final Main activity;
    public final int kind;

    public TiltCallback(Main activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.predict();
    }
}
