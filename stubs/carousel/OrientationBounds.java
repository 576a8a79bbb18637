// Stand-in for the carousel's orientation helper base (outside code): its orientation and the edges it reports.
package carousel;

public abstract class OrientationBounds {
    // 0 horizontal, 1 vertical.
    public final int orientation;

    // The second argument is not read.
    public OrientationBounds(int orientation, int unused) {
        this.orientation = orientation;
    }

    public abstract int bottom();

    public abstract int left();

    public abstract int right();

    public abstract int start();

    public abstract int top();
}
