package app.orientation2;

/**
 * Told when the device settles in another orientation.
 */
public interface OrientationCallback {
    void onOrientationResolved(Orientation2 orientation);
}
