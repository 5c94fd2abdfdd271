package activity

import android.app.Activity
import app.coroutines.forEachSynchronized
import java.lang.ref.WeakReference

/**
 * Knows which activity is in front and tells its listeners when one comes to the front or leaves
 * it. The activity is held weakly, so a destroyed one can be collected.
 */
class ActivityTracker {

    interface Listener {
        fun onActivityResumed(activity: Activity)
        fun onActivityPaused(activity: Activity)
    }

    val listeners: MutableList<Listener> = ArrayList()

    private var resumed: WeakReference<Activity>? = null

    val resumedActivity: Activity?
        get() = resumed?.get()

    fun onResumed(activity: Activity) {
        resumed = WeakReference(activity)
        listeners.forEachSynchronized { it.onActivityResumed(activity) }
    }

    fun onPaused(activity: Activity) {
        // Another activity may already be resumed when this one pauses; only its own entry is cleared.
        if (resumed?.get() === activity) {
            resumed = null
        }
        listeners.forEachSynchronized { it.onActivityPaused(activity) }
    }
}
