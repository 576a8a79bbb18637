// Stand-in for RecyclerView's item decoration (outside code).
package recycler;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewDecoration {
    public void drawOver(Canvas canvas, RecyclerView parent) {
    }
}
