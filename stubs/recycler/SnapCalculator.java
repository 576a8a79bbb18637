// Stand-in for RecyclerView's snap helper (outside code): the distance that brings a view's centre to its RecyclerView's centre.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SnapCalculator {
    public final RecyclerView recyclerView;

    public SnapCalculator(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public int[] distanceToSnap(RecyclerView.LayoutManager layoutManager, View target) {
        // Unlike LinearSnapHelper, padding and decorations are ignored and layoutManager is
        // unused.
        return new int[]{
                (target.getLeft() + target.getRight()) / 2 - recyclerView.getWidth() / 2,
                (target.getTop() + target.getBottom()) / 2 - recyclerView.getHeight() / 2};
    }
}
