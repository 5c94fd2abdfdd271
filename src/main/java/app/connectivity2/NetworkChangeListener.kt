/*
 * Observes connectivity changes and, on each switch to Connected, probes a configured list of URLs
 * in a coroutine. It logs one immediate connectivity analytics event per probed URL, holding the
 * URL, its result text and the elapsed time. The rest client and scope are dagger.Lazy, so they
 * are only created on the first connect, and other states are ignored.
 */
package app.connectivity2

import androidx.lifecycle.Observer
import app.analytics.AnalyticsLogger
import app.analytics.event.AnalyticsEvent
import app.connectivity.ConnectivityObserver
import app.connectivity.state.Connected
import app.connectivity.state.ConnectivityState
import app.json.JsonParser2
import app.remoteconfig.AppConfig
import app.service.RestClient
import com.ixtenix.felis.core.config.testing.ConnectivityTestAnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.net.URL

internal class NetworkChangeListener(
    private val config: AppConfig,
    private val analytics: AnalyticsLogger,
    private val jsonParser: JsonParser2,
    private val connectivityObserver: ConnectivityObserver,
    private val restApi: dagger.Lazy<RestClient>,
    private val scope: dagger.Lazy<CoroutineScope>,
) : Observer<ConnectivityState> {

    override fun onChanged(value: ConnectivityState) {
        when (value) {
            is Connected -> {
                scope.get().launch {
                    // A null result from fetchUrls means there is nothing to probe, so the
                    // coroutine ends.
                    val testPoints = config.fetchUrls() ?: return@launch

                    testPoints.urls.forEach { endPoint ->
                        val isConnected = connectivityObserver.getConnectivityState().isConnected
                        // Connectivity is checked again before each URL, and losing it stops the
                        // whole run, not just the current URL.
                        if (!isConnected) return@launch

                        val endPointUri = runCatching { URL(endPoint).toURI() }
                        // A string that does not parse as a URL is skipped with no event logged,
                        // and the loop moves on to the next one.
                        if (endPointUri.isFailure) return@forEach

                        val start = System.currentTimeMillis()
                        val message = runCatching {
                            restApi.get().fetch(endPoint)
                            "OK"
                        }.getOrElse { e -> e.stackTraceToString() }
                        // The time is in milliseconds and covers the fetch whether it succeeded or
                        // failed.
                        val time = System.currentTimeMillis() - start

                        runCatching {
                            jsonParser.toJson(
                                ConnectivityTestAnalyticsEvent.Data::class.java,
                                ConnectivityTestAnalyticsEvent.Data(endPoint, message, time)
                            )
                        }.onSuccess { serialized ->
                            analytics.logEvent(
                                AnalyticsEvent(
                                    type = "connectivity",
                                    eventSubType = "connectivity",
                                    data = serialized,
                                    immediate = true,
                                )
                            )
                        }
                    }
                }
            }
        }
    }

}
