package app.insets

import android.app.Activity
import androidx.activity.ComponentActivity
import app.coroutines.ActivityScopedCache
import app.imageloader2.SwitchProvider

/**
 * The insets controller of each activity, made once per activity (by SwitchProvider kind 1) and
 * kept while the activity lives. Callers reach it under several names.
 */
object ActivityComponents {
    @JvmField
    val cache = ActivityScopedCache()

    @JvmStatic
    fun getController(activity: Activity): InsetsController =
        cache.getOrCreate(activity as ComponentActivity, SwitchProvider(activity, 1)) as InsetsController

    @JvmStatic
    fun install(activity: Activity): InsetsObserver = getController(activity)

    @JvmStatic
    fun from(activity: Activity): InsetsController = getController(activity)

    @JvmStatic
    fun get(activity: Activity): InsetsController = getController(activity)

    @JvmStatic
    fun getInsetsController(activity: Activity): InsetsController = getController(activity)
}
