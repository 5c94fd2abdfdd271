package app.buildinfo

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import android.webkit.WebView
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Device facts read from the system: the screen and the installed WebView.
 */
class WebViewHolder(
    val context: Lazy<Context>,
    private val mainDispatcher: CoroutineDispatcher
) {

    /**
     * Real size of the default display in pixels, its size class and its density.
     */
    fun getScreenSize(): ScreenProperties {
        val ctx = context.get()
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        (ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(metrics)
        val configuration: Configuration = ctx.resources.configuration
        return ScreenProperties(metrics.widthPixels, metrics.heightPixels, configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK, metrics.densityDpi)
    }

    /**
     * Whether the device has the hardware feature (e.g. "camera" for android.hardware.camera).
     */
    fun isAllowed(feature: String): Boolean = context.get().packageManager.hasSystemFeature("android.hardware.$feature")

    /**
     * Package and version of the WebView the system uses, or null when there is none. Read on the
     * main thread, where WebView classes must be touched.
     */
    suspend fun getWebViewDeviceInfo(): WebViewInfo? = withContext(mainDispatcher) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return@withContext null
        val info = runCatching { WebView.getCurrentWebViewPackage() }.getOrNull() ?: return@withContext null
        WebViewInfo(info.packageName, info.versionName ?: "")
    }
}
