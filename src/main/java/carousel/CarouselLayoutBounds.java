/*
 * Reports carousel edges from a CarouselLayoutManager in one of two forms picked by mode. Mode 0
 * insets left and right with E() and F(). Any other mode insets top and bottom with G() and D()
 * and makes start() depend on B0().
 */
package carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutBounds extends OrientationBounds {

  public final CarouselLayoutManager layoutManager;
  public final int mode;

  public CarouselLayoutBounds(CarouselLayoutManager layoutManager, int mode) {
    // Mode 1 passes 0 as the base class's first argument; every other mode passes 1.
    super(mode == 1 ? 0 : 1, 0);
    this.mode = mode;
    this.layoutManager = layoutManager;
  }

  @Override
  public final int bottom() {
    switch (this.mode) {
      case 0:
        return this.layoutManager.o;
      default:
        // For example, o of 2000 with D() of 48 gives a bottom of 1952.
        return this.layoutManager.o - this.layoutManager.D();
    }
  }

  @Override
  public final int left() {
    switch (this.mode) {
      case 0:
        return this.layoutManager.E();
      default:
        return 0;
    }
  }

  @Override
  public final int right() {
    switch (this.mode) {
      case 0:
        return this.layoutManager.n - this.layoutManager.F();
      default:
        return this.layoutManager.n;
    }
  }

  @Override
  public final int start() {
    switch (this.mode) {
      case 0:
        return 0;
      default:
        return this.layoutManager.B0() ? this.layoutManager.n : 0;
    }
  }

  @Override
  public final int top() {
    switch (this.mode) {
      case 0:
        return 0;
      default:
        return this.layoutManager.G();
    }
  }
}
