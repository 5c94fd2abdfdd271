/*
 * Passes each activity's resume and pause straight to the tracker on the thread that delivers the
 * callback, and does nothing for creation, start, stop, state saving or destruction.
 */
package activity

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Hands the resume and pause of every activity of [application] to the tracker.
 */
class ActivityTrackerCallbacks(
    private val tracker: ActivityTracker,
    private val application: Application,
) : Application.ActivityLifecycleCallbacks {

    /**
     * The tracker stores this activity as the front one before it tells any listener.
     */
    override fun onActivityResumed(activity: Activity) = tracker.onResumed(activity)

    override fun onActivityPaused(activity: Activity) = tracker.onPaused(activity)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /**
     * No removal is needed here, since the tracker holds its front activity only through a weak
     * reference.
     */
    override fun onActivityDestroyed(activity: Activity) {}
}
