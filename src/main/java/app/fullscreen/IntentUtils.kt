package app.fullscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ixtenix.inventory.renderer.common.RendererSettings
import com.ixtenix.inventory.renderer.legacy.plugins.impl.mraid.nativefeatures.browser.MraidInternalBrowser

/**
 * Opens what an ad links to: web pages in the in-app browser, anything else in the app that
 * handles it.
 */
object IntentUtils {

    @JvmStatic
    fun canHandle(context: Context, intent: Intent): Boolean =
        intent.resolveActivity(context.packageManager) != null

    /**
     * Starts intent for a result when context is an activity; otherwise starts it in a new task.
     */
    @JvmStatic
    fun startActivityForResult(context: Context, intent: Intent, requestCode: Int) {
        if (context is Activity) {
            context.startActivityForResult(intent, requestCode)
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * http and https links open in MraidInternalBrowser, other links with ACTION_VIEW.
     * rendererSettings is the settings of the ad the link comes from, when there is one.
     */
    @JvmStatic
    @JvmOverloads
    fun openUri(context: Context, uri: Uri, rendererSettings: RendererSettings? = null) {
        val scheme = uri.scheme?.lowercase()
        val intent = if (scheme == "http" || scheme == "https") {
            Intent(context, MraidInternalBrowser::class.java).putExtra("OPEN_URL_KEY", uri.toString())
        } else {
            Intent(Intent.ACTION_VIEW, uri)
        }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

/**
 * Opens url as IntentUtils.openUri does.
 */
fun launchActionViewIntent(context: Context, url: String, rendererSettings: RendererSettings? = null) {
    IntentUtils.openUri(context, Uri.parse(url), rendererSettings)
}
