// Stand-in for the material carousel's layout manager (outside code): its orientation bounds, and the direction and paddings of its RecyclerView.
package com.google.android.material.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import carousel.CarouselLayoutBounds;
import carousel.OrientationBounds;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public OrientationBounds q;

    // orientation: 0 horizontal, 1 vertical.
    public CarouselLayoutManager(int orientation) {
        q = new CarouselLayoutBounds(this, orientation == 0 ? 1 : 0);
    }

    // Vertical?
    public boolean A0() {
        return q.orientation == 1;
    }

    // Right to left?
    public boolean B0() {
        return recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public int D() {
        // These throw with no RecyclerView attached, where the library's padding getters give 0.
        return recyclerView.getPaddingBottom();
    }

    public int E() {
        return recyclerView.getPaddingLeft();
    }

    public int F() {
        return recyclerView.getPaddingRight();
    }

    public int G() {
        return recyclerView.getPaddingTop();
    }
}
