package app.orientation2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Tells a callback how the device is turned, while the owner is resumed. Turning is followed only
 * when the system allows auto-rotation.
 */
class OrientationSensor {
    fun register(activity: FragmentActivity, owner: LifecycleOwner, callback: OrientationCallback) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            private var listener: ScreenOrientationListener? = null

            override fun onResume(owner: LifecycleOwner) {
                val autoRotate = android.provider.Settings.System.getInt(
                    activity.contentResolver, android.provider.Settings.System.ACCELEROMETER_ROTATION, 0) == 1
                listener = ScreenOrientationListener(activity, DeviceOrientationResolver(), autoRotate, callback).also {
                    if (it.canDetectOrientation()) it.enable()
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                listener?.disable()
                listener = null
            }
        })
    }
}
