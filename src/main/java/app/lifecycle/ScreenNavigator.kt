package app.lifecycle

/**
 * An activity's navigator: it opens destinations over the activity.
 */
interface ScreenNavigator : NavigationLifecycle {

    /** Opens [destination]; with a [requestCode], the opened screen's result comes back under it. */
    fun navigate(destination: Destination, requestCode: Int?)
}
