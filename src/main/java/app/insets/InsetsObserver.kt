package app.insets

import kotlinx.coroutines.flow.StateFlow

/**
 * Publishes the screen's safe area: the insets that keep content clear of cutouts and bars.
 */
interface InsetsObserver {
    val safeArea: StateFlow<SafeArea>
}
