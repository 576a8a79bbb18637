// Stand-in for the ads SDK's ad size (outside code).
package adsdk;

public final class AdSize {
    /** The standard 320x50 banner. */
    public static final AdSize BANNER = new AdSize(320, 50);

    public final int width;
    public final int height;
    /** Adaptive size. */
    public boolean adaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
