package app.ads.api

/**
 * The outcome an ad network's initialization reports to its callback: done, done after a wait,
 * failed with the network's code and message, or timed out.
 */
sealed class InitResult {
    /** Initialized (or already was); ads may load now. */
    object Completed : InitResult()

    /** Initialized, but loads wait [timeoutMs] first when it is set. */
    data class Pending(val timeoutMs: Long? = null) : InitResult()

    data class Failed(val code: String, val message: String) : InitResult()

    object TimedOut : InitResult()
}
