// Stand-in for the text field's fading end icon (outside code): a click fades fadeView out, or in when hidden.
package textinput;

import android.animation.ValueAnimator;
import android.view.View;

import app.core.ColorFadeUpdater;

public class FadeHolder {
    public View fadeView;

    public FadeHolder(View fadeView) {
        this.fadeView = fadeView;
    }

    public void handleClick() {
        ValueAnimator animator = ValueAnimator.ofFloat(fadeView.getAlpha(), fadeView.getAlpha() > 0f ? 0f : 1f);
        animator.setDuration(150);
        animator.addUpdateListener(new ColorFadeUpdater(1, this));
        animator.start();
    }
}
