/*
 * Draws debug lines over a carousel RecyclerView, one per entry in decorations. The line positions
 * come from the CarouselLayoutManager's q bounds.
 */
package carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import colors.ColorBlender;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.List;

import recycler.ViewDecoration;

public final class CarouselDebugDecoration extends ViewDecoration {

  // Paint used to draw the debug lines.
  public final Paint paint;
  public final List<DebugLine> decorations;

  public CarouselDebugDecoration() {
    // This width and color are overwritten in drawOver before any line is drawn.
    paint = new Paint();
    paint.setStrokeWidth(5f);
    paint.setColor(Color.MAGENTA);
    decorations = new ArrayList<>();
  }

  @Override
  public final void drawOver(Canvas c, RecyclerView parent) {
    // Stroke width is read in pixels from a dimension resource on each draw.
    paint.setStrokeWidth(parent.getResources().getDimension(2131165424));
    for (DebugLine key : decorations) {
      paint.setColor(ColorBlender.blend(0.0f, Color.MAGENTA, Color.BLUE));
      // When A0() is true the line is vertical at x 0, from q.top() to q.bottom(); otherwise it is
      // horizontal at y 0, from q.left() to q.right(). The color is recomputed per entry with a
      // fixed fraction of 0, so every entry gets the same color, and an empty list draws nothing.
      if (((CarouselLayoutManager) parent.getLayoutManager()).A0()) {
        c.drawLine(
            0,
            ((CarouselLayoutManager) parent.getLayoutManager()).q.top(),
            0,
            ((CarouselLayoutManager) parent.getLayoutManager()).q.bottom(),
            paint);
      } else {
        c.drawLine(
            ((CarouselLayoutManager) parent.getLayoutManager()).q.left(),
            0,
            ((CarouselLayoutManager) parent.getLayoutManager()).q.right(),
            0,
            paint);
      }
    }
  }
}
