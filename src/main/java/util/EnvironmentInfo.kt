package util

import android.content.Context
import android.os.Build

object EnvironmentInfo {

    /**
     * An instant app runs restricted: it may not schedule background work, so the caller skips it
     * there. Instant apps exist from API 26 on.
     */
    @JvmStatic
    fun isRestricted(context: Context): Boolean =
        Build.VERSION.SDK_INT >= 26 && context.packageManager.isInstantApp
}
