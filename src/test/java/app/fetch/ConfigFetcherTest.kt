/*
 * Starts a local HTTP server on a free port, points ConfigFetcher at it through the
 * "remoteconfig.url" system property, and checks the request path, the returned base URL and body,
 * the cached fallback on 304 and the error on other codes. status and answer are set before each
 * fetch, and asked records the last request URI.
 */
package app.fetch

import app.network.ApiException
import app.timing.EventType
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test

class ConfigFetcherTest {
    private lateinit var server: HttpServer
    private var status = 200
    private var answer = ""
    private var asked: String? = null

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            asked = exchange.requestURI.toString()
            val bytes = answer.toByteArray()
            // A length of -1 sends no body, which a 304 or an empty answer needs.
            exchange.sendResponseHeaders(status, if (status == 304 || bytes.isEmpty()) -1 else bytes.size.toLong())
            if (status != 304 && bytes.isNotEmpty()) exchange.responseBody.write(bytes)
            exchange.close()
        }
        server.start()
        // fetch returns this same URL as its base, so the property decides where every request
        // goes.
        System.setProperty("remoteconfig.url", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stop() {
        // Clearing the property keeps it from outliving this test's server.
        System.clearProperty("remoteconfig.url")
        server.stop(0)
    }

    @Test
    fun asksTheConfiguredServerAndKeepsTheCachedConfigWhenNotModified() = runBlocking {
        val fetcher = ConfigFetcher(OkHttpClient())
        answer = "{\"a\":1}"
        // The query carries the lastUpdate value 42 and the reason derived from EventType.Crash.
        val (base, body) = fetcher.fetch(42L, null, EventType.Crash)
        assertEquals("http://127.0.0.1:${server.address.port}/", base)
        assertEquals("{\"a\":1}", body)
        assertEquals("/rest/config/v1/app-config?lastUpdate=42&reason=crash", asked)

        status = 304
        answer = ""
        // On 304 the second argument, the cached text, comes back as the body.
        assertEquals("{\"old\":true}", fetcher.fetch(42L, "{\"old\":true}", null).second)
    }

    @Test
    fun aServerErrorBecomesAnApiExceptionWithItsCode() = runBlocking {
        status = 503
        answer = "down"
        try {
            // A 503 surfaces as an ApiException carrying the status as its code and the response
            // body as its message.
            ConfigFetcher(OkHttpClient()).fetch(0L, null, null)
            fail("no exception")
        } catch (e: ApiException) {
            assertEquals(503, e.code)
            assertEquals("down", e.message)
        }
    }
}
