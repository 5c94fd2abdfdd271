/*
 * Navigation arguments for the web view fragment. Url and sourceVendorId are required; the other
 * three default to orientation lock on, no close-button padding and sensor portrait.
 */
package app.webview

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
  val url: String,
  val sourceVendorId: String,
  val lockOrientation: Boolean = true,
  val addCloseButtonPadding: Boolean = false,
  val orientationWhenLock: Int =  ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      val __result: WebViewFragmentArgs
      bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
      // Each required key must be present and non-null; a missing key and a null value throw
      // IllegalArgumentException with different messages.
      if (bundle.containsKey("url")) {
        val url: String? = bundle.getString("url")
        if (url != null) {
          if (bundle.containsKey("sourceVendorId")) {
            val sourceVendorId: String? = bundle.getString("sourceVendorId")
            if (sourceVendorId != null) {
              // Optional keys fall back to the same defaults as the constructor. For example, a
              // bundle with only url and sourceVendorId yields true, false and
              // SCREEN_ORIENTATION_SENSOR_PORTRAIT.
              val lockOrientationVal: Boolean = if (bundle.containsKey("lockOrientation")) {
                bundle.getBoolean("lockOrientation")
              } else {
                 true
              }
              val addCloseButtonPaddingVal: Boolean =
                if (bundle.containsKey("addCloseButtonPadding")) {
                  bundle.getBoolean("addCloseButtonPadding")
                } else {
                  false
                }
              val orientationWhenLockVal: Int = if (bundle.containsKey("orientationWhenLock")) {
                bundle.getInt("orientationWhenLock")
              } else {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
              }
              // Reached only when both required strings were read, so __result is always assigned
              // before the return.
              __result = WebViewFragmentArgs(url, sourceVendorId, lockOrientationVal, addCloseButtonPaddingVal, orientationWhenLockVal)
            } else {
              throw IllegalArgumentException("Argument \"sourceVendorId\" is marked as non-null but was passed a null value.")
            }
          } else {
            throw IllegalArgumentException("Required argument \"sourceVendorId\" is missing and does not have an android:defaultValue")
          }
        } else {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      return __result
    }
  }
}
