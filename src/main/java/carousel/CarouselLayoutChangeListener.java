package carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import tasks.PostedTask;

/**
 * Reposts carousel work whenever the host view's bounds actually change.
 */
public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {

  public final CarouselLayoutManager carousel;

  public CarouselLayoutChangeListener(CarouselLayoutManager carousel) {
    this.carousel = carousel;
  }

  @Override
  public final void onLayoutChange(
      View view,
      int left,
      int top,
      int right,
      int bottom,
      int oldLeft,
      int oldTop,
      int oldRight,
      int oldBottom) {
    // Identical old and new bounds post nothing, so relayouts that don't move the view don't queue
    // work.
    if (left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom) {
      // If view bounds haven't changed, do nothing.
      return;
    }

    // Wait for the layout pass to finish before updating.
    view.post(new PostedTask(1, carousel));
  }
}
