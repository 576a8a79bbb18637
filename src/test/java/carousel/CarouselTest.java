/*
 * Tests carousel helpers against a real RecyclerView laid out at 100 by 50 with padding 1, 2, 3,
 * 4. recycler wires in the layout manager and keeps posted runnables in a list instead of the main
 * queue, so tests can inspect and run them. edges flattens an OrientationBounds into a list for
 * comparison.
 */
package carousel;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import recycler.ScrollAction;
import recycler.SnapCalculator;
import tasks.PostedTask;

@RunWith(RobolectricTestRunner.class)
public class CarouselTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<Runnable> posted = new ArrayList<>();

    private RecyclerView recycler(CarouselLayoutManager manager) {
        RecyclerView rv = new RecyclerView(ctx) {
            @Override
            public boolean post(Runnable r) {
                return posted.add(r);
            }
        };
        rv.setPadding(1, 2, 3, 4);
        rv.setLayoutManager(manager);
        rv.layout(0, 0, 100, 50);
        return rv;
    }

    private static List<Integer> edges(OrientationBounds b) {
        return Arrays.asList(b.top(), b.bottom(), b.left(), b.right(), b.start());
    }

    @Test
    public void boundsPerOrientation() {
        CarouselLayoutManager vertical = new CarouselLayoutManager(1);
        recycler(vertical);
        assertTrue(vertical.A0());
        // For the vertical manager, top 0 and bottom 50 span the full height, left 1 is the left
        // padding, right 97 is 100 less the right padding of 3, and start is 0.
        assertEquals(Arrays.asList(0, 50, 1, 97, 0), edges(vertical.q));
        CarouselLayoutManager horizontal = new CarouselLayoutManager(0);
        // RTL layout direction takes effect only when the application declares RTL support, so the
        // flag is set first.
        ctx.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        recycler(horizontal).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        assertFalse(horizontal.A0());
        // For horizontal RTL, top 2 and bottom 46 follow the top and bottom padding, left and
        // right span the full width, and start is the right edge at 100.
        assertEquals(Arrays.asList(2, 46, 0, 100, 100), edges(horizontal.q));
    }

    @Test
    public void debugDecorationDrawsWithDimenStroke() {
        CarouselDebugDecoration decoration = new CarouselDebugDecoration();
        RecyclerView rv = recycler(new CarouselLayoutManager(0));
        rv.addItemDecoration(decoration);
        rv.draw(new Canvas(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)));
        // Drawing runs the decoration, whose stroke width must come from a dimension resource.
        assertEquals(ctx.getResources().getDimension(2131165424), decoration.paint.getStrokeWidth(), 0f);
    }

    @Test
    public void layoutChangePostsOnlyWhenBoundsMove() {
        CarouselLayoutManager manager = new CarouselLayoutManager(0);
        RecyclerView rv = recycler(manager);
        CarouselLayoutChangeListener listener = new CarouselLayoutChangeListener(manager);
        // Equal old and new bounds post nothing; a height change from 50 to 60 posts one
        // PostedTask, which requests layout when run.
        listener.onLayoutChange(rv, 0, 0, 100, 50, 0, 0, 100, 50);
        assertTrue(posted.isEmpty());
        listener.onLayoutChange(rv, 0, 0, 100, 60, 0, 0, 100, 50);
        assertTrue(posted.get(0) instanceof PostedTask);
        posted.get(0).run();
        assertTrue(rv.isLayoutRequested());
    }

    @Test
    public void snapScrollerCapsTimeAndAimsAtSnap() {
        RecyclerView rv = recycler(new CarouselLayoutManager(0));
        rv.layout(0, 0, 1000, 500);
        View target = new View(ctx);
        target.layout(700, 0, 900, 500);
        CarouselSmoothScroller scroller = new CarouselSmoothScroller(1, ctx, new SnapCalculator(rv));
        // 160 dpi: 100 / 160 ms per pixel, at most 100.
        assertEquals(63, scroller.scrollTime(100));
        // 100 pixels come to 62.5 ms, reported as 63; 100000 pixels would pass the cap, so 100 is
        // returned.
        assertEquals(100, scroller.scrollTime(100000));
        ScrollAction action = new ScrollAction();
        scroller.onTargetFound(target, action);
        // dx of 300 equals the target's centre at 800 less 500, half the 1000-wide recycler; the
        // move is purely horizontal and uses the scroller's decelerate interpolator.
        assertEquals(300, action.dx);
        assertEquals(0, action.dy);
        assertEquals(298, action.duration);
        assertSame(scroller.decelerateInterpolator, action.interpolator);
        assertTrue(action.changed);
    }
}
