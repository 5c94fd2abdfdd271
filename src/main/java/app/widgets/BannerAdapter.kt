package app.widgets

/**
 * A banner whose tap runs [clickAction]; with no action set the tap does nothing.
 */
interface BannerAdapter {
    val clickAction: Runnable?
}
