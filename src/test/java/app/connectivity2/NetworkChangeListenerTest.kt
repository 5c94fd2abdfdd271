/*
 * Tests NetworkChangeListener with hand-written fakes for every collaborator. The config fake
 * returns the URL list given to listener, the analytics fake collects events, and the JSON fake
 * renders an event's data as the endpoint plus the first line of its message. The observer fake
 * reports the chosen connected flag, and the REST fake records each fetched URL and throws
 * IOException for URLs ending in down. Feeding Connected to onChanged then shows which URLs were
 * fetched and what was reported for each.
 */
package app.connectivity2

import androidx.lifecycle.LiveData
import app.analytics.AnalyticsLogger
import app.analytics2.AnalyticsEvent
import app.connectivity.ConnectivityCallback
import app.connectivity.ConnectivityConfig
import app.connectivity.ConnectivityObserver
import app.connectivity.state.Connected
import app.json.JsonParser2
import app.remoteconfig.AppConfig
import app.remoteconfig.ConfigEvents
import app.service.RestClient
import com.ixtenix.felis.core.config.testing.ConnectivityTestAnalyticsEvent
import java.io.IOException
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import model.ConnectivityTest
import model.RequestTiming
import model.StoreInfo
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NetworkChangeListenerTest {
    /**
     * JUnit creates a new test-class instance per test, so both lists start empty in each test.
     */
    private val events = ArrayList<AnalyticsEvent>()
    private val fetched = ArrayList<String>()

    private fun listener(urls: List<String>, connected: Boolean): NetworkChangeListener {
        val config = object : AppConfig {
            // These members throw, so any use of them in a test makes that test fail.
            override val eventTracker: ConfigEvents get() = throw UnsupportedOperationException()
            override fun observableConfig(): LiveData<RequestTiming?> = throw UnsupportedOperationException()
            override suspend fun fetch(): RequestTiming? = null
            override suspend fun getStoreInfo(): StoreInfo? = null
            // The only config member that supplies URLs; the list is passed in per test.
            override suspend fun fetchUrls() = ConnectivityTest().also { it.urls = urls }
        }
        val analytics = object : AnalyticsLogger {
            override fun logEvent(event: AnalyticsEvent) { events.add(event) }
            override fun getFlag(name: String): Boolean? = null
        }
        val json = object : JsonParser2 {
            override fun fromJson(clz: Class<*>?, json: String?): Any? = null
            override fun fromJsonType(type: ParameterizedType?, json: String?): Any? = null
            override fun toJson(clz: Class<*>?, input: Any?): String {
                val data = input as ConnectivityTestAnalyticsEvent.Data
                // Only the first line of the message is kept, so each expected string is just the
                // endpoint and a one-line outcome.
                return data.endPoint + " " + data.message.lineSequence().first()
            }
            override fun toJsonType(type: ParameterizedType?, input: Any?): String? = null
        }
        val observer = object : ConnectivityObserver {
            // Only the first argument varies between tests; the other arguments stay fixed.
            override fun getConnectivityState() = ConnectivityConfig(connected, false, false) { true }
            override fun addListener(listener: ConnectivityCallback) {}
            override fun removeListener(listener: ConnectivityCallback) {}
        }
        val rest = object : RestClient {
            override suspend fun fetch(url: String): ResponseBody {
                fetched.add(url)
                // URLs ending in down fail, which shows that a failed fetch is still reported.
                if (url.endsWith("down")) throw IOException("unreachable")
                // An empty body stands for a successful fetch.
                return "".toResponseBody()
            }
        }
        // The REST client and the scope are passed as factories. The unconfined scope matters
        // because the assertions made right after onChanged rely on the launched work having
        // already run.
        return NetworkChangeListener(config, analytics, json, observer, { rest }, { CoroutineScope(Dispatchers.Unconfined) })
    }

    @Test
    fun reportsEachValidEndPointWhenTheNetworkComesBack() {
        listener(listOf("http://localhost/up", "not a url", "http://localhost/down"), connected = true).onChanged(Connected)

        // "not a url" is skipped without being fetched, and the other two keep their list order.
        assertEquals(listOf("http://localhost/up", "http://localhost/down"), fetched)
        // Success is reported as OK and failure as the exception's string, one event per fetched
        // URL.
        assertEquals(listOf("http://localhost/up OK", "http://localhost/down java.io.IOException: unreachable"), events.map { it.data })
        assertTrue(events.all { it.groupId == "connectivity" && it.eventId == "connectivity" && it.immediate })
    }

    @Test
    fun stopsWhileOffline() {
        // Connected arrives but the observer says offline, so nothing is fetched or logged.
        listener(listOf("http://localhost/up"), connected = false).onChanged(Connected)

        assertTrue(fetched.isEmpty())
        assertTrue(events.isEmpty())
    }
}
