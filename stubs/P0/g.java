// Stand-in for the ads SDK's ad size (outside code).
package P0;

public final class g {
    /** The standard 320x50 banner. */
    public static final g k = new g(320, 50);

    public final int width;
    public final int height;
    /** Adaptive size. */
    public boolean d;

    public g(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
