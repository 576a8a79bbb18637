// Stand-in for androidx RecyclerView (outside code): a FrameLayout that sizes its layout manager and draws its decorations.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

import java.util.ArrayList;

import recycler.ViewDecoration;

public class RecyclerView extends FrameLayout {

    public abstract static class LayoutManager {
        public RecyclerView recyclerView;
        // Width and height, set on each layout of the RecyclerView.
        public int n;
        public int o;

        public void requestLayout() {
            if (recyclerView != null)
                recyclerView.requestLayout();
        }
    }

    private LayoutManager layout;
    private final ArrayList<ViewDecoration> decorations = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        // Nothing is checked here, while the library accepts null and throws if the manager
        // already belongs to another RecyclerView.
        layout = layoutManager;
        layoutManager.recyclerView = this;
        requestLayout();
    }

    public void addItemDecoration(ViewDecoration decoration) {
        decorations.add(decoration);
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (layout != null) {
            layout.n = right - left;
            layout.o = bottom - top;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The library also draws decorations under the children in onDraw.
        for (ViewDecoration d : decorations)
            d.drawOver(canvas, this);
    }
}
