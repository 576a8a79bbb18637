/*
 * Adjusts a smooth scroller by mode. Mode 1 sets its own speed, caps the scroll time and builds
 * its own snap action from a SnapCalculator target. Mode 0 returns zero offsets and no scroll
 * vector. All other overrides, in mode 0 and in any other mode, fall back to the base behaviour.
 */
package carousel;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import recycler.ScrollAction;
import recycler.SnapCalculator;
import recycler.TargetScroller;

public final class CarouselSmoothScroller extends TargetScroller {

  public final int mode;
  public final Object target;

  public CarouselSmoothScroller(int mode, Context context, Object target) {
    super(context);
    this.mode = mode;
    this.target = target;
  }

  @Override
  public float speedPerPixel(DisplayMetrics displayMetrics) {
    switch (this.mode) {
      case 1:
        // For example, 440 dpi gives 100 / 440, about 0.227.
        return 100.0f / displayMetrics.densityDpi;
      default:
        return super.speedPerPixel(displayMetrics);
    }
  }

  @Override
  public int scrollTime(int distance) {
    switch (this.mode) {
      case 1:
        // Caps the time at 100 however long the distance is.
        return Math.min(100, super.scrollTime(distance));
      default:
        return super.scrollTime(distance);
    }
  }

  @Override
  public int horizontalOffset(View view, int snapPreference) {
    switch (this.mode) {
      case 0:
        return 0;
      default:
        return super.horizontalOffset(view, snapPreference);
    }
  }

  @Override
  public PointF scrollVector(int targetPosition) {
    switch (this.mode) {
      case 0:
        return null;
      default:
        return super.scrollVector(targetPosition);
    }
  }

  @Override
  public int verticalOffset(View view, int snapPreference) {
    switch (this.mode) {
      case 0:
        return 0;
      default:
        return super.verticalOffset(view, snapPreference);
    }
  }

  @Override
  public void onTargetFound(View targetView, ScrollAction action) {
    switch (this.mode) {
      case 1:
        SnapCalculator carouselSnapHelper = (SnapCalculator) this.target;
        // Index 0 of the snap distances becomes dx and index 1 becomes dy.
        int[] snapDistances = carouselSnapHelper.distanceToSnap(carouselSnapHelper.recyclerView.getLayoutManager(), targetView);
        int distanceToTargetSnap = snapDistances[0];
        int distanceToEndSnap = snapDistances[1];
        // The time is based on the longer of the two distances. Dividing by 0.3356 and rounding up
        // lengthens it, so a time of 100 becomes 298.
        int time = scrollTime(Math.max(Math.abs(distanceToTargetSnap), Math.abs(distanceToEndSnap)));
        int swipeTime = (int) Math.ceil(time / 0.3356);
        // When the computed time is 0, the action keeps its previous values and no snap scroll is
        // set.
        if (swipeTime > 0) {
          action.dx = distanceToTargetSnap;
          action.dy = distanceToEndSnap;
          action.duration = swipeTime;
          action.interpolator = this.decelerateInterpolator;
          action.changed = true;
        }
        break;
      default:
        super.onTargetFound(targetView, action);
    }
  }

}
