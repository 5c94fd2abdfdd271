package ads.verify

import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Waits for [timeout], then passes the value of [supplier] to [consumer].
 */
suspend fun <T> waitFor(
    timeout: Duration = 3.seconds,
    supplier: () -> T,
    consumer: (T) -> Unit
) {
    // If cancelled during the delay, supplier and consumer never run.
    delay(timeout)
    // supplier runs only after the wait, so consumer gets the value as of then.
    consumer.invoke(supplier.invoke())
}
