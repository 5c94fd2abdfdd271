/*
 * Gives HttpStreamSource a RestApiClient built from a recording RestApi and a ClockProvider whose
 * params supply appId and osV. Each request is recorded as its URL, headers and query, and the
 * status field decides between a body and an error. The GET test checks the merged parameters and
 * the body stream, and the POST test checks the NetworkException status.
 */
package app.network2

import app.networking.NetworkException
import app.networking.RequestMethod
import app.service.ClockProvider
import app.service.RestApi
import app.service.RestApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import logging.category.LogCategory
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.Response

class HttpStreamSourceTest {
    private val sent = ArrayList<Triple<String, Map<String, String>, Map<String, String>>>()
    private var status = 200

    private val api = object : RestApi {
        override suspend fun get(url: String, headers: Map<String, String>, params: Map<String, String>): Response<ResponseBody> {
            sent.add(Triple(url, headers, params))
            // A status of 200 returns a success body; any other value builds an error response
            // with that code and an empty body.
            return if (status == 200) Response.success("config".toResponseBody()) else Response.error(status, "".toResponseBody())
        }
        // Both post forms delegate to get, so POST requests are recorded and answered the same
        // way.
        override suspend fun post(url: String, headers: Map<String, String>, params: Map<String, String>) = get(url, headers, params)
        override suspend fun postWithBody(url: String, headers: Map<String, String>, params: Map<String, String>, body: RequestBody) = get(url, headers, params)
    }

    private val common = object : ClockProvider {
        override fun params(signatureData: String?, path: String): Map<String, Any> = mapOf("appId" to "app", "osV" to 34)
        // These two throw, so a passing test shows fetchStream calls neither of them.
        override suspend fun getQueryParameters(signatureData: String?): Map<String, Any> = throw UnsupportedOperationException()
        override suspend fun generateSignatureParams(category: LogCategory): Map<String, String> = throw UnsupportedOperationException()
    }

    private val source = HttpStreamSource(RestApiClient({ api }, { common }, Dispatchers.Unconfined))

    @Test
    fun getSendsTheCommonAndOwnParamsAndGivesTheBody() = runBlocking {
        val stream = source.fetchStream(RequestMethod.GET, "https://ads.test/config", "tag", mapOf("h" to "1"), mapOf("osV" to "own"), "")

        assertEquals("config", stream.reader().readText())
        // The caller's own osV value replaces the common 34, while appId comes from the common
        // params.
        assertEquals(Triple("https://ads.test/config", mapOf("h" to "1"), mapOf("appId" to "app", "osV" to "own")), sent.single())
    }

    @Test
    fun aFailedAnswerIsANetworkExceptionWithItsStatus() = runBlocking {
        status = 404
        try {
            source.fetchStream(RequestMethod.POST, "https://ads.test/config", "tag", emptyMap(), emptyMap(), "")
            fail()
        } catch (e: NetworkException) {
            assertEquals(404, e.statusCode)
        }
    }
}
