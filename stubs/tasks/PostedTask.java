// Stand-in for the carousel's posted refresh (outside code): lays the carousel out again.
package tasks;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class PostedTask implements Runnable {
    public final int kind;
    public final CarouselLayoutManager carousel;

    public PostedTask(int kind, CarouselLayoutManager carousel) {
        this.kind = kind;
        this.carousel = carousel;
    }

    @Override
    public void run() {
        carousel.requestLayout();
    }
}
