@file:JvmName("Browser")

package browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens url in the device's browser (or the app that handles its scheme).
 */
fun openUrlInBrowser(context: Context, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
