package app.region

import android.content.Context

/**
 * Tells the region of this build from its region resource: the China builds name a region that
 * starts with "china" (e.g. "chinageneral").
 */
object AppRegion {
    @JvmStatic
    fun isChina(context: Context): Boolean = context.getString(2132017542).startsWith("china")
}
