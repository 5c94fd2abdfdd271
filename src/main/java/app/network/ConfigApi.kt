package app.network

/**
 * How [executeWithRetry] retries a request: with [retryEnabled] off it is sent once; otherwise up
 * to [maxAttempts] times, waiting for the network first when [waitForNetwork] is set. Each failed
 * attempt is told to [attemptListener].
 */
class ConfigApi(
    val retryEnabled: Boolean,
    val maxAttempts: Int,
    val waitForNetwork: Boolean,
    val attemptListener: AttemptListener? = null,
) {
    /** Told of each failed attempt, counted from 0. */
    fun interface AttemptListener {
        fun onAttemptFailed(attempt: Int, exception: Exception)
    }
}
