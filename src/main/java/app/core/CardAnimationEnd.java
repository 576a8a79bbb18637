/*
 * One class serves three animations, chosen by kind at construction. onAnimationEnd calls run, so
 * the same cleanup works as a posted Runnable or as an animator listener. Each kind acts either on
 * the shared binding or on Main's pending-refresh flag.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import ro.priravik.zanthiumthefortuneteller.Main;

import ui.ColorHolder;

/**
 * End of Main's animations: 0 the card swiped away, 1 the drop panel raised (ready for the next
 * prediction), 2 the reveal's colour fade (the prediction waits for the swipe up).
 */
public final class CardAnimationEnd extends AnimatorListenerAdapter implements Runnable {
    public final ColorHolder binding;
    public final Main activity;
    public final int kind;

    public CardAnimationEnd(ColorHolder binding, Main activity, int kind) {
        this.binding = binding;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kinds other than 0 and 1 fall to default, so kind 2 and any larger value mark a refresh
        // as pending.
        switch (kind) {
            case 0:
                binding.cardImage.setImageDrawable(null);
                binding.revealButton.setVisibility(View.GONE);
                break;
            case 1:
                binding.scrapImage1.setVisibility(View.GONE);
                binding.scrapImage2.setVisibility(View.GONE);
                binding.scrapImage3.setVisibility(View.GONE);
                activity.setPendingRefresh(false);
                break;
            default:
                activity.setPendingRefresh(true);
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        run();
    }
}
