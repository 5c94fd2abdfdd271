/*
 * Turns raw sensor angles into Orientation2 values through DeviceOrientationResolver and reports
 * each change to the callback once.
 */
package app.orientation2;

import android.view.OrientationEventListener;

import androidx.fragment.app.FragmentActivity;

public final class ScreenOrientationListener extends OrientationEventListener {
    public final OrientationCallback callback;
    public Orientation2 currentOrientation;
    public final DeviceOrientationResolver sensorPolicy;
    public final boolean allowAutoRotate;

    public ScreenOrientationListener(FragmentActivity fragmentActivity, DeviceOrientationResolver deviceOrientationResolver, boolean z, OrientationCallback orientationCallback) {
        // Rate 2 is SensorManager.SENSOR_DELAY_UI.
        super(fragmentActivity, 2);
        this.sensorPolicy = deviceOrientationResolver;
        this.allowAutoRotate = z;
        this.callback = orientationCallback;
        this.currentOrientation = Orientation2.PORTRAIT;
    }

    @Override
    public final void onOrientationChanged(int i) {
        Orientation2 deviceOrientation = DeviceOrientationResolver._access$getDeviceOrientation(this.sensorPolicy, this.allowAutoRotate, i);
        // Angles the resolver maps to null, and repeats of the current value, are dropped. Because
        // the start value is PORTRAIT, a first PORTRAIT reading reports nothing.
        if (deviceOrientation == null || this.currentOrientation == deviceOrientation) {
            return;
        }
        this.currentOrientation = deviceOrientation;
        this.callback.onOrientationResolved(deviceOrientation);
    }
}
