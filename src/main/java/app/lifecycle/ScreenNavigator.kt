package app.lifecycle

import androidx.annotation.IdRes

/**
 * An activity's navigator: it opens destinations over the activity.
 */
interface ScreenNavigator : NavigationLifecycle {

    /** Opens [destination]; [destinationId] is the destination it opens from, null for the current one. */
    fun navigate(destination: Any, @IdRes destinationId: Int?)
}
