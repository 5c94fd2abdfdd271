package app.analytics.dispatch

import app.analytics2.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Where the analytics sink hands its events on. The handlers run on [singleScope], one at a time.
 * onSettingsEvent takes the events that may wait for the next batch, onAltSettingsEvent those
 * flagged immediate.
 */
interface AnalyticsDispatcher {
    val singleScope: CoroutineScope

    suspend fun onSettingsEvent(event: AnalyticsEvent)

    suspend fun onAltSettingsEvent(event: AnalyticsEvent)
}
