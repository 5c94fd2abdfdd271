package componentcache

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ConcurrentHashMap

/**
 * A feature's components, one per activity, so the screens of one activity share one component.
 */
class ComponentCache {
    val components: ConcurrentHashMap<FragmentActivity, ComponentHolder> = ConcurrentHashMap()

    /** Drops the activity's component when the activity is destroyed; call on the main thread. */
    fun removeOnDestroy(activity: FragmentActivity) {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                components.remove(activity)
            }
        })
    }
}
