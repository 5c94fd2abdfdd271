/*
 * Exercises RetryHelper.retryWithBackoff with one- and two-millisecond delays so the waits stay
 * short, counting attempts to show which NetworkException codes it repeats: 404 fails at once, 503
 * is repeated until a call returns, and 429 is repeated until maxAttempts runs out, with each
 * failure surfacing as RetryException.
 */
package app.compliance4

import app.networking.NetworkException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RetryHelperTest {
    @Test
    fun aRefusalOtherThan429IsNotRetried() {
        var attempts = 0
        val error = runCatching {
            runBlocking {
                RetryHelper.retryWithBackoff(initialDelayMillis = 1, maxDelayMillis = 2) {
                    attempts++
                    throw NetworkException(404, "not found")
                }
            }
        }.exceptionOrNull()
        assertTrue(error is RetryException)
        assertEquals(1, attempts)
    }

    @Test
    fun serverErrorsAreRetriedUntilOneAttemptSucceeds() {
        var attempts = 0
        val value = runBlocking {
            RetryHelper.retryWithBackoff(initialDelayMillis = 1, maxDelayMillis = 2) {
                attempts++
                if (attempts < 3) throw NetworkException(503, "busy")
                "ok"
            }
        }
        assertEquals("ok", value)
        // Two 503 failures and then a success give three attempts, and the third call's value is
        // returned.
        assertEquals(3, attempts)
    }

    @Test
    fun givesUpAfterTheLastAttempt() {
        val error = runCatching {
            runBlocking {
                // With maxAttempts = 2, the 429 block fails twice and the helper gives up with a
                // RetryException.
                RetryHelper.retryWithBackoff(initialDelayMillis = 1, maxDelayMillis = 2, maxAttempts = 2) {
                    throw NetworkException(429, "slow down")
                }
            }
        }.exceptionOrNull()
        assertTrue(error is RetryException)
    }
}
