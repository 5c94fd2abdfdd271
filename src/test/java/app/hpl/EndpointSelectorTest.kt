/*
 * Runs EndpointSelector.select on a canned lookup response and checks three results: the URL it
 * returns, the value it keeps in current, and the URLs it passes to its onSelected callback. One
 * case answers with a receipt holding two base URLs, the other with a 503.
 */
package app.hpl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.config.ReceiptResponse
import app.state.ApplicationState
import android.content.Context
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class EndpointSelectorTest {

    /** A lookup call that answers at once with the given response. */
    private class Answer(val response: Response<ReceiptResponse>) : Call<ReceiptResponse> {
        /**
         * enqueue calls back at once on the caller's thread, so select sees the response with no
         * network or waiting.
         */
        override fun enqueue(callback: Callback<ReceiptResponse>) = callback.onResponse(this, response)
        override fun execute() = response
        override fun isExecuted() = true
        override fun cancel() {}
        override fun isCanceled() = false
        override fun clone() = this
        override fun request() = Request.Builder().url("https://localhost/").build()
        override fun timeout() = Timeout.NONE
    }

    private fun select(response: Response<ReceiptResponse>): Triple<Any?, String?, List<String>> {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("hpl-test", Context.MODE_PRIVATE)
        val state = object : ApplicationState {
            // Reading the lifecycle throws, so the test fails if selection touches it.
            override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
        }
        // The last argument hands ServiceDiscovery a test prefs file.
        val discovery = ServiceDiscovery(context, state) { prefs }
        val reported = ArrayList<String>()
        val selector = EndpointSelector()
        // Each selected URL is logged, and the cast relies on select passing a String.
        val onSelected: (Any?) -> Any? = { url -> reported += url as String; Unit }
        val picked = runBlocking { selector.select(HplTaskCall(Answer(response)), discovery, onSelected) }
        return Triple(picked, EndpointSelector.`_access$current`(selector), reported)
    }

    @Test
    fun picksTheLookupsFirstUrlAndFallsBackToTheRegionDefaultWhenTheLookupFails() {
        val receipt = ReceiptResponse().apply { baseUrls = listOf("https://b1.example", "https://b2.example") }
        // A successful lookup picks the first of its base URLs.
        assertEquals(Triple("https://b1.example", "https://b1.example", listOf("https://b1.example")), select(Response.success(receipt)))

        val context = RuntimeEnvironment.getApplication()
        // The string resource read here decides whether the default comes from the China list or
        // the general list.
        val default = if (context.getString(2132017542) == "chinageneral") AasHosts.APP_BASE_URLS_CHINA[0] else AasHosts.APP_BASE_URLS[0]
        val failed = Response.error<ReceiptResponse>(503, "".toResponseBody("text/plain".toMediaType()))
        assertEquals(Triple(default, default, listOf(default)), select(failed))
    }
}
