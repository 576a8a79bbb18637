/*
 * The two banner placements; AdManager starts with BOTTOM.
 */
package ads;

public enum AdPosition {
    TOP,

    BOTTOM;

}
