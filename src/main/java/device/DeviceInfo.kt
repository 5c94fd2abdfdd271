package device

import android.content.Context
import android.os.Build

/**
 * What the device tells about itself for user support: maker, model, Android version and the
 * screen's size in pixels.
 */
class DeviceInfo(private val context: Context) {

    /** One "name: value" line per fact. */
    fun describe(): String {
        val metrics = context.resources.displayMetrics
        return "Device: " + Build.MANUFACTURER + " " + Build.MODEL + "\n" +
            "Android: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")\n" +
            "Screen: " + metrics.widthPixels + "x" + metrics.heightPixels
    }
}
