// Stand-in for the material colour utility (outside code): blends two ARGB colours.
package colors;

import android.animation.ArgbEvaluator;

public final class ColorBlender {
    public static int blend(float fraction, int from, int to) {
        return (Integer) ArgbEvaluator.getInstance().evaluate(fraction, from, to);
    }
}
