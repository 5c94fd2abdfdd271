package app.state;

/**
 * What the renderer read of its surface under the surface lock at the start of a draw: whether the
 * holder was marked invalid, the holder itself, and whether the surface was created, changed or
 * destroyed since the last draw. After a drawn frame the same snapshot goes to the UI task that
 * hides the background image, which stays only while the surface was invalid. kind is the
 * constructor's tag; the renderer passes 0.
 */
public final class SurfaceState {
    public final int kind;
    public boolean invalid;
    public Object holder;
    public boolean changed;

    public SurfaceState(int kind) {
        this.kind = kind;
    }
}
