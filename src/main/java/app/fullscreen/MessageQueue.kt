package app.fullscreen

import android.os.Handler
import android.os.ResultReceiver

/**
 * Receives the numbered results a fullscreen ad reports (loaded, shown, clicked, closed, errors
 * with a bundle) and hands them to onReceiveResult on handler's thread, or at once without one.
 */
open class MessageQueue @JvmOverloads constructor(handler: Handler? = null) : ResultReceiver(handler) {

    /** Sends a result that carries no data. */
    fun send(resultCode: Int) {
        send(resultCode, null)
    }
}
