package heartbeat

import app.network.RequestBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** How the heartbeat and the game-repository calls are sent and how their answers are read. */
class HeartbeatCallbackTest {
    @Test
    fun heartbeatCallsDoNotRetryAndReadTheirAnswerAsTrimmedText() {
        val heartbeat = RequestBuilder()
        HeartbeatCallback(0).invoke(heartbeat)
        assertFalse(heartbeat.requestConfig!!.enabled)
        val response = heartbeat.responseConfig!!
        assertTrue(response.cacheEnabled)
        assertTrue(response.acceptEmptyBody)
        assertEquals("ok", response.bodyReader!!.invoke("  ok \n".byteInputStream()))

        // The game repository's call does not retry either, and leaves its body unread.
        val game = RequestBuilder()
        HeartbeatCallback(26).invoke(game)
        assertFalse(game.requestConfig!!.enabled)
        assertFalse(game.responseConfig!!.acceptEmptyBody)
        assertNull(game.responseConfig!!.bodyReader)
    }
}
