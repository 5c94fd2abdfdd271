/*
 * Feeds display changes into a producer scope: a listener built on that scope is registered, and
 * observe suspends until the channel closes, which unregisters it.
 */
package cutout

import android.hardware.display.DisplayManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class DisplayObserver(
    private val displayManager: DisplayManager
) {
    suspend fun observe(scope: ProducerScope<Unit>) {
        val listener = DisplayChangedListener(scope)
        displayManager.registerDisplayListener(listener, null)
        scope.awaitClose {
            displayManager.unregisterDisplayListener(listener)
        }
    }
}
