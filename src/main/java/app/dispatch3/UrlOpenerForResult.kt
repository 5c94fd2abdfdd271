package app.dispatch3

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Opens uri in the browser as [UrlOpener.openUrlInBrowser] does, but for a result that comes back
 * to [activity] under [requestCode]; returns false when no app can show it.
 */
fun openUrlInBrowserForResult(activity: Activity, uri: Uri, requestCode: Int): Boolean {
    val intent = Intent(Intent.ACTION_VIEW, uri)
    return try {
        activity.startActivityForResult(intent, requestCode)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
