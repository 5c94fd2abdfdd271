package session

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Hands the start and stop of every activity to the watcher. The kind tells the roles of this
 * callback class apart; every kind forwards the same way.
 */
class ActivityWatcherCallbacks(
    private val watcher: ActivityWatcher,
    private val kind: Int,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityStarted(activity: Activity) = watcher.onActivityStarted()

    override fun onActivityStopped(activity: Activity) = watcher.onActivityStopped()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
