/*
 * Wraps a fake Retrofit call in CachingCall and checks three paths. A success gives the body with
 * its Cache-Control max-age in milliseconds. A non-2xx response becomes an ApiException carrying
 * the status and error body. buildUrl adds the common parameters only to localhost URLs.
 */
package app.network

import app.service.ClockProvider
import kotlinx.coroutines.runBlocking
import logging.category.LogCategory
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CachingCallTest {
    /**
     * Like a real Retrofit call, the fake executes at most once and throws on a second execute,
     * while clone returns a fresh, unexecuted copy. A second invoke on the same CachingCall
     * therefore passes only if CachingCall runs a clone.
     */
    private class FakeCall(private val answer: () -> Response<ResponseBody>, private val url: String) : Call<ResponseBody> {
        private var executed = false
        override fun execute(): Response<ResponseBody> {
            check(!executed) { "Already executed." }
            executed = true
            return answer()
        }
        override fun clone(): Call<ResponseBody> = FakeCall(answer, url)
        override fun isExecuted() = executed
        override fun request() = Request.Builder().url(url).build()
        override fun enqueue(callback: Callback<ResponseBody>) = throw UnsupportedOperationException()
        override fun cancel() {}
        override fun isCanceled() = false
        override fun timeout(): Timeout = Timeout.NONE
    }

    private object Params : ClockProvider {
        /**
         * Only params is used by these tests; its entries are appended to the query in insertion
         * order.
         */
        override fun params(signatureData: String?, path: String): Map<String, Any> = mapOf("appId" to "app", "osV" to 29)
        override suspend fun getQueryParameters(signatureData: String?): Map<String, Any> = emptyMap()
        override suspend fun generateSignatureParams(category: LogCategory): Map<String, String> = emptyMap()
    }

    @Test
    fun givesTheBodyWithItsMaxAgeAndRunsAgainOnAClone() = runBlocking {
        val raw = okhttp3.Response.Builder()
            .request(Request.Builder().url("http://localhost/x").build())
            .protocol(okhttp3.Protocol.HTTP_1_1).code(200).message("OK")
            .header("Cache-Control", "public, max-age=60").build()
        val call = CachingCall(FakeCall({ Response.success("hi".toResponseBody(), raw) }, "http://localhost/x"))
        // max-age=60 seconds becomes 60000 milliseconds.
        assertEquals(TaskResult("hi", 60_000L), call.invoke())
        assertEquals(TaskResult("hi", 60_000L), call.invoke())
    }

    @Test
    fun anErrorStatusBecomesAnApiException() = runBlocking {
        val call = CachingCall(FakeCall({ Response.error(404, "gone".toResponseBody()) }, "http://localhost/x"))
        try {
            call.invoke()
            fail("no exception")
        } catch (e: ApiException) {
            assertEquals(404, e.code)
            assertEquals("gone", e.message)
        }
    }

    @Test
    fun onlyLocalhostUrlsGetTheCommonParamsInPlaceOfSAndT() {
        // The answer throws, so building the URL must not execute the call; s and t are dropped, k
        // stays, and appId and osV follow it.
        val local = CachingCall(FakeCall({ throw AssertionError() }, "http://localhost/c?s=1&t=2&k=v"))
        assertEquals("http://localhost/c?k=v&appId=app&osV=29", local.buildUrl(Params))
        // A host other than localhost keeps its query unchanged, s included.
        val remote = CachingCall(FakeCall({ throw AssertionError() }, "http://example.org/c?s=1"))
        assertEquals("http://example.org/c?s=1", remote.buildUrl(Params))
    }
}
