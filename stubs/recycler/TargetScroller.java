// Stand-in for RecyclerView's linear smooth scroller (outside code): speed, time and the offsets that bring a view inside its parent.
package recycler;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class TargetScroller {
    public final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    public final DisplayMetrics displayMetrics;

    public TargetScroller(Context context) {
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    // Milliseconds per pixel: 25 ms per inch.
    public float speedPerPixel(DisplayMetrics metrics) {
        return 25f / metrics.densityDpi;
    }

    public int scrollTime(int distance) {
        return (int) Math.ceil(Math.abs(distance) * speedPerPixel(displayMetrics));
    }

    // snapPreference: -1 start, 1 end, 0 the nearest edge (0 when already inside).
    public int horizontalOffset(View view, int snapPreference) {
        View parent = (View) view.getParent();
        if (parent == null)
            return 0;
        // Raw view bounds and parent padding; LinearSmoothScroller uses decorated bounds, margins
        // and the layout manager's padding, and gives 0 on an axis it can't scroll.
        return fit(view.getLeft(), view.getRight(), parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), snapPreference);
    }

    public int verticalOffset(View view, int snapPreference) {
        View parent = (View) view.getParent();
        if (parent == null)
            return 0;
        return fit(view.getTop(), view.getBottom(), parent.getPaddingTop(), parent.getHeight() - parent.getPaddingBottom(), snapPreference);
    }

    // The layout manager here gives no direction vector.
    public PointF scrollVector(int targetPosition) {
        return null;
    }

    public void onTargetFound(View targetView, ScrollAction action) {
        int dx = horizontalOffset(targetView, 0);
        int dy = verticalOffset(targetView, 0);
        int time = (int) Math.ceil(scrollTime((int) Math.sqrt(dx * dx + dy * dy)) / 0.3356);
        if (time > 0) {
            action.dx = -dx;
            action.dy = -dy;
            action.duration = time;
            action.interpolator = decelerateInterpolator;
            action.changed = true;
        }
    }

    static int fit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        if (snapPreference == -1)
            return boxStart - viewStart;
        if (snapPreference == 1)
            return boxEnd - viewEnd;
        // Other snapPreference values act as 0 here; LinearSmoothScroller throws
        // IllegalArgumentException for them.
        if (boxStart > viewStart)
            return boxStart - viewStart;
        if (boxEnd < viewEnd)
            return boxEnd - viewEnd;
        return 0;
    }
}
