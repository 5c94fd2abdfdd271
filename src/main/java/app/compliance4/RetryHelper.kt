/*
 * Runs a suspending operation again and again with doubling delays until one of three things
 * happens: it returns, the backend sends a non-retryable 4xx status, or maxAttempts runs out.
 */
package app.compliance4

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import logging.LoggingConfig
import network.NetworkException

object RetryHelper {
    @Throws(RetryException::class, CancellationException::class)
    suspend fun <T> retryWithBackoff(
        initialDelayMillis: Long = 1000L,
        maxDelayMillis: Long = 120000L, // 2 minutes
        maxAttempts: Int = Integer.MAX_VALUE,
        operation: suspend () -> T
    ): T = coroutineScope {
        // Example: an initialDelayMillis of 0, or of 200000 with the default 120000 cap, throws
        // IllegalStateException before any attempt is made.
        if (initialDelayMillis <= 0 || initialDelayMillis > maxDelayMillis) {
            throw IllegalStateException()
        }
        var currentDelay = initialDelayMillis
        repeat(maxAttempts) {
            if (!isActive) {
                throw CancellationException()
            }
            try {
                return@coroutineScope operation()
            } catch (e: NetworkException) {
                // 429 and 5xx are retried
                // 4xx (except 429) are non-retryable
                if (e.statusCode != 429 && e.statusCode in 400..499) {
                    throw RetryException("Backend returned status code ${e.statusCode}", e)
                }
            } catch (e: Exception) {
                // Any other exception is logged and the operation is retried after the delay.
                if (LoggingConfig.enabled) {
                    LoggingConfig.fileLogger.log("Exception")
                }
            }
            delay(currentDelay)
            // With the defaults, the delays go 1000, 2000, 4000 and so on up to 64000 ms. The next
            // value would be 128000, which is capped to 120000 and stays there. The delay is also
            // waited after the final failed attempt.
            currentDelay = currentDelay.times(2).coerceAtLeast(1).coerceAtMost(maxDelayMillis)
        }
        // This is reached only after every one of the maxAttempts attempts has failed with a
        // retryable error.
        throw RetryException("All retries has failed after $maxAttempts attempts")
    }
}
