package app.tracking

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The tracking GET requests: the page text of a 200 answer, and the enqueued call's callbacks. */
class HttpRequestsTest {
    private lateinit var server: HttpServer
    private val agents = mutableListOf<String?>()

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            agents.add(exchange.requestHeaders.getFirst("User-Agent"))
            val status = if (exchange.requestURI.path == "/missing") 404 else 200
            val bytes = "page".toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
            exchange.close()
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    @Test
    fun fetchesThePageTextOnlyFromA200AnswerWithTheGivenAgent() = runBlocking {
        assertEquals("page", (makeGetRequest(url("/page"), "Agent/1") as FetchResult).body)
        // Any other status gives no text, even with a body.
        assertNull((makeGetRequest(url("/missing"), null) as FetchResult).body)
        assertEquals("Agent/1", agents[0])
        // Without an agent no header is added, so OkHttp sends its own.
        assertTrue(agents[1]!!.startsWith("okhttp/"))
    }

    @Test
    fun anEnqueuedRequestHandsTheBodyOrTheFailureToItsCallbacks() {
        val done = CountDownLatch(2)
        var body: String? = null
        var failure: Exception? = null
        httpClient.enqueueGetRequestWithAgent(url("/page"), "Agent/2", { body = it; done.countDown() }, { done.countDown() })
        // Nothing listens on port 1, so the call fails.
        httpClient.enqueueGetRequestWithAgent("http://127.0.0.1:1/", null, { done.countDown() }, { failure = it; done.countDown() })
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals("page", body)
        assertTrue(failure is java.io.IOException)
    }
}
