/*
 * Fetches the remote config unless the last fetch is still fresh, then parses it, stores it and
 * reports progress through manager.configState as ConfigLoading, then ConfigLoaded or
 * ConfigLoadFailed. fetch returns true when it skips the fetch, succeeds or handleUidOverride
 * takes over, and false when a caught step fails. The reason comes from the head of the
 * pending-reason queue, or is Crash when the queue is empty and appCrashed is set.
 */
package app.remoteconfig

import events.AnalyticsEvent
import model.ConfigLoadFailed
import model.ConfigLoaded
import model.ConfigLoading
import app.timing.EventType
import model.RequestTiming
import app.network.ApiException

class FetchConfigContinuation(
    val manager: EventTracker
) {
    suspend fun fetch(): Boolean {
        manager.awaitInitialization()
        if (manager.sessionId != null) {
            val configApi = manager.configApi
            val currentTimeMillis = System.currentTimeMillis()
            val preferences = configApi.preferences
            // A crashed app refreshes hourly, otherwise once a day
            val refreshInterval = if (preferences.getPreferences().getBoolean("appCrashed", false)) 3600000L else 86400000L
            // Skips the fetch while the last one is younger than the interval and no reason is
            // pending; for example, a crashed app updated 30 minutes ago has 1,800,000 < 3,600,000
            // ms elapsed and returns true.
            if (currentTimeMillis - preferences.getPreferences().getLong("lastUpdate", 0L) < refreshInterval &&
                preferences.getPendingRefreshReasons().isEmpty()
            ) {
                return true
            }
        }
        var reason: EventType? = manager.contextHolder.getPendingRefreshReasons().firstOrNull() as EventType?
        if (reason == null && manager.contextHolder.getPreferences().getBoolean("appCrashed", false)) {
            reason = EventType.Crash
        }
        manager.configState.postValue(ConfigLoading)
        val response: Pair<String, String>
        try {
            val fetcher = manager.configFetcher
            val cachedConfig = manager.loadCachedConfig()
            val lastUpdate = manager.contextHolder.getPreferences().getLong("lastUpdate", 0L)
            // The fetcher gets the last update time and the cached config along with the reason;
            // an ApiException here ends the run with ConfigLoadFailed.
            response = fetcher.fetch(lastUpdate, cachedConfig, reason)
        } catch (e: ApiException) {
            manager.configState.postValue(ConfigLoadFailed(null))
            return false
        }
        val baseUrl = response.first
        val json = response.second
        val fetchTime = System.currentTimeMillis()
        val config: RequestTiming
        try {
            config = manager.parseResponse(json)
        } catch (e: Exception) {
            manager.configState.postValue(ConfigLoadFailed(null))
            val analytics = manager.analyticsLazy.get()
            // The first event carries the timestamp of the config already held, and the second
            // carries the JSON that failed to parse.
            analytics.logEvent(AnalyticsEvent(baseUrl, e, manager.requestTiming?.timestamp))
            analytics.logEvent(AnalyticsEvent(baseUrl, e, json))
            return false
        }
        // When handleUidOverride reports true, the run ends as a success without storing this
        // config or posting ConfigLoaded.
        if (manager.handleUidOverride(config)) {
            return true
        }
        manager.requestTiming = config
        manager.sessionId = json
        manager.analyticsLazy.get().logEvent(
            AnalyticsEvent(
                category = "remote-config",
                action = "request-ok",
                label = manager.requestTiming?.timestamp,
                value = true,
                version = "31.6.6",
                baseUrl = baseUrl,
                sendImmediately = true
            )
        )
        try {
            val configApi = manager.configApi
            configApi.preferences.getPreferences().edit().putBoolean("appCrashed", false).apply()
            configApi.storageCache.put("remoteConfig", json, true)
        } catch (e: Exception) {
            manager.configState.postValue(ConfigLoadFailed(null))
            return false
        }
        try {
            // lastUpdate takes the time captured before parsing, and the freshness check measures
            // against it.
            manager.contextHolder.getPreferences().edit().putLong("lastUpdate", fetchTime).apply()
            val versionCode = manager.appInfo.getVersionCode()
            manager.contextHolder.getPreferences().edit().putLong("versionCode", versionCode).apply()
            // The handled reason is dropped from the pending queue; crash refreshes were never queued
            if (reason != null && reason != EventType.Crash) {
                val contextHolder = manager.contextHolder
                // Works on a copy of the queue under the contextHolder lock and writes the whole
                // list back without index 0, which is the entry read as reason.
                synchronized(contextHolder) {
                    val reasons = ArrayList(contextHolder.getPendingRefreshReasons())
                    reasons.removeAt(0)
                    contextHolder.savePendingRefreshReasons(reasons)
                }
            }
        } catch (e: Exception) {
            manager.configState.postValue(ConfigLoadFailed(null))
            return false
        }
        manager.configState.postValue(ConfigLoaded)
        return true
    }
}
