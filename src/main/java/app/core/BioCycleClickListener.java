/*
 * Each click writes two Main fields: the button's cycle index and the value at that index in
 * Main's bioValues.
 */
package app.core;

import android.view.View;

import ro.priravik.zanthiumthefortuneteller.Main;

/**
 * A cycle button of the bio panel: selects its cycle, whose value becomes the bio score.
 */
public final class BioCycleClickListener implements View.OnClickListener {
    public final Main activity;
    public final int cycle;

    public BioCycleClickListener(Main activity, int cycle) {
        this.activity = activity;
        this.cycle = cycle;
    }

    @Override
    public void onClick(View view) {
        activity.selectedCycle = cycle;
        // cycle must be a valid index into bioValues, or the click throws
        // ArrayIndexOutOfBoundsException.
        activity.bioScore = activity.bioValues[cycle];
    }
}
