/*
 * Immutable set of four int insets, left, top, right and bottom, fixed at construction.
 */
package app.popup;

public final class Margins {

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Margins(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
