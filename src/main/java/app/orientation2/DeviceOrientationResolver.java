package app.orientation2;

import android.view.OrientationEventListener;

/**
 * Turns the sensor's angle (degrees clockwise from upright) into an orientation. Angles within
 * {@link #tolerance} degrees of an axis count; those in between give null, so a device held at a
 * slant keeps its last orientation.
 */
public final class DeviceOrientationResolver {
    public final int tolerance;

    public DeviceOrientationResolver(int tolerance) {
        this.tolerance = tolerance;
    }

    public DeviceOrientationResolver() {
        this(30);
    }

    public static Orientation2 _access$getDeviceOrientation(DeviceOrientationResolver resolver, boolean allowAutoRotate, int degrees) {
        return resolver.getDeviceOrientation(allowAutoRotate, degrees);
    }

    /**
     * Null when the angle is unknown (the device lies flat), between two axes, or when rotating
     * is not allowed.
     */
    public final Orientation2 getDeviceOrientation(boolean allowAutoRotate, int degrees) {
        if (!allowAutoRotate || degrees == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return null;
        }
        int angle = ((degrees % 360) + 360) % 360;
        if (angle <= tolerance || angle >= 360 - tolerance) {
            return Orientation2.PORTRAIT;
        }
        if (Math.abs(angle - 90) <= tolerance) {
            // The left side of the device is at the top: landscape, turned the other way.
            return Orientation2.REVERSE_LANDSCAPE;
        }
        if (Math.abs(angle - 180) <= tolerance) {
            return Orientation2.REVERSE_PORTRAIT;
        }
        if (Math.abs(angle - 270) <= tolerance) {
            return Orientation2.LANDSCAPE;
        }
        return null;
    }
}
