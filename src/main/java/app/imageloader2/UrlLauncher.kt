/*
 * Opens a string as a URI through a VIEW intent from the given activity, reporting any failure and
 * returning whether the launch succeeded.
 */
package app.imageloader2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import support.AppUtils

public fun String.startActivity(activity: Activity, newTask: Boolean = false): Boolean {
    return kotlin.runCatching {
        val intent = Intent("android.intent.action.VIEW")
        if (newTask) {
            // The flag is added only when newTask is true.
            intent.addFlags(0x10000000)
        }
        intent.data = Uri.parse(this)
        activity.startActivity(intent)
    }.onFailure { exception ->
        AppUtils.reportError(exception)
    }.isSuccess
}
