/*
 * Toggles the bio panel of the Main activity on a long press. While bioReady is set, a long press
 * only calls hideCard; otherwise it marks bioReady, resets smoothedBioValue and selectedCycle to
 * 0, takes bioScore from bioValues[7], swaps the quote layout for the bio panel and gives each of
 * the seven cycle buttons a BioCycleClickListener carrying its index, 0 to 6.
 */
package app.core;

import android.view.View;

import ro.priravik.zanthiumthefortuneteller.Main;

import kotlin.jvm.internal.Intrinsics;
import ui.ColorHolder;

public final class MainLongClickListener implements View.OnLongClickListener {
    public final Main activity;

    public MainLongClickListener(Main main) {
        this.activity = main;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        if (activity.bioReady) {
            activity.hideCard();
            return false;
        }
        ColorHolder holder = activity.binding;
        if (holder == null) {
            // Without a binding nothing changes, bioReady included, so a later long press tries
            // again.
            return false;
        }
        activity.bioReady = true;
        activity.smoothedBioValue = 0.0f;
        activity.selectedCycle = 0;
        double[] bioValues = activity.bioValues;
        if (bioValues == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bioValues");
            throw null;
        }
        activity.bioScore = bioValues[7];
        holder.quoteLayout.setVisibility(View.GONE);
        holder.bioPanel.setVisibility(View.VISIBLE);
        holder.bioPanel.animate().x(20.0f).setDuration(500L);
        holder.cycle0Button.setOnClickListener(new BioCycleClickListener(activity, 0));
        holder.cycle1Button.setOnClickListener(new BioCycleClickListener(activity, 1));
        holder.cycle2Button.setOnClickListener(new BioCycleClickListener(activity, 2));
        holder.cycle3Button.setOnClickListener(new BioCycleClickListener(activity, 3));
        holder.cycle4Button.setOnClickListener(new BioCycleClickListener(activity, 4));
        holder.cycle5Button.setOnClickListener(new BioCycleClickListener(activity, 5));
        holder.cycle6Button.setOnClickListener(new BioCycleClickListener(activity, 6));
        // Every path returns false, leaving the long press unconsumed.
        return false;
    }
}
