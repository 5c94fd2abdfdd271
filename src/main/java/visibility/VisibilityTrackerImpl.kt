package visibility

import activity.ActivityTracker
import android.app.Activity
import session.EventTrackerImpl

/**
 * Knows whether the app is visible: it is while an activity is resumed, and it is not once the app
 * has gone to the background.
 */
class VisibilityTrackerImpl(
    @JvmField val eventTracker: EventTrackerImpl,
    @JvmField val activityTracker: ActivityTracker,
) : EventTrackerImpl.Listener, ActivityTracker.Listener {

    @Volatile
    var isVisible = false
        private set

    override fun onActivityResumed(activity: Activity) {
        isVisible = true
    }

    override fun onActivityPaused(activity: Activity) {
        isVisible = activityTracker.resumedActivity != null
    }

    override fun onEvent(event: String) {
        if (event == EventTrackerImpl.APP_BACKGROUND) {
            isVisible = false
        }
    }
}
