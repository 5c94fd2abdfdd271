/*
 * ServiceResultCallback is checked to answer only its own request code. A matching code resumes
 * the suspended caller with the result code and data as a Pair and removes the callback from the
 * owner's registry. Owner is a DefaultResultHandlerOwner whose deliverResults does nothing.
 */
package app.service.callback

import android.os.Bundle
import app.lifecycle.ResultHandlerOwner
import app.navigation.DefaultResultHandlerOwner
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceResultCallbackTest {

    private class Owner : DefaultResultHandlerOwner(), ResultHandlerOwner {
        override fun deliverResults() {}
    }

    @Test
    fun onlyItsOwnRequestCodeResumesTheCallerAndUnregisters() {
        val owner = Owner()
        val data = Bundle().apply { putString("k", "v") }
        // This starts as true, so the final assertion shows that the call with code 8 really
        // returned false.
        var otherCodeTaken = true
        val result = runBlocking {
            suspendCancellableCoroutine<Any?> { cont ->
                val callback = ServiceResultCallback(7, owner, cont)
                // The callback is registered before any result arrives, so the matching call can
                // be seen to unregister it.
                owner.addResultHandler(callback)
                otherCodeTaken = callback.handleResult(8, 0, null)
                // Code 7 matches, and the resumed value becomes the result of runBlocking.
                assertTrue(callback.handleResult(7, -1, data))
            }
        }
        assertFalse(otherCodeTaken)
        assertEquals(Pair(-1, data), result)
        assertTrue(owner.registry.handlers.isEmpty())
    }
}
