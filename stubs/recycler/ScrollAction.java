// Stand-in for the smooth scroller's action (outside code): the scroll to run next.
package recycler;

import android.view.animation.Interpolator;

public final class ScrollAction {
    public int dx;
    public int dy;
    public int duration;
    public Interpolator interpolator;
    public boolean changed;
}
