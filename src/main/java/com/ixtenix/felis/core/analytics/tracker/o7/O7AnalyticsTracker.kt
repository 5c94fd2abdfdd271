package com.ixtenix.felis.core.analytics.tracker.o7

import app.analytics.dispatch.AnalyticsDispatcher
import app.analytics2.AnalyticsEvent
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import network.EventsBatch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Where the analytics sink hands its events: each is stored in the SDK's database (FelisDatabase)
 * and the stored ones are sent in batches to the analytics address, the system property
 * "analytics.url" (this machine when it is unset). A batch goes once [BATCH_SIZE] events are
 * stored, or at once after an event flagged immediate; what fails to send stays stored.
 */
class O7AnalyticsTracker(
    private val dao: O7AnalyticsEventsDao,
    private val client: OkHttpClient,
) : AnalyticsDispatcher {

    override val singleScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

    override suspend fun onSettingsEvent(event: AnalyticsEvent) {
        store(event)
        if (dao.count() >= BATCH_SIZE) {
            sendStored()
        }
    }

    override suspend fun onAltSettingsEvent(event: AnalyticsEvent) {
        store(event)
        sendStored()
    }

    private suspend fun store(event: AnalyticsEvent) {
        val data = JSONObject()
            .put("groupId", event.groupId)
            .put("eventId", event.eventId)
            .put("timeStamp", event.timeStamp)
            .put("elapsedTime", event.elapsedTime)
            .put("eventDuration", event.eventDuration)
            .put("data", event.data)
            .put("param1", event.param1)
            .put("param2", event.param2)
            .put("param3", event.param3)
            .put("param4", event.param4)
            .put("param5", event.param5)
        dao.insertWithOverflow(O7AnalyticsEvent(0, data.toString()), MAX_STORED)
    }

    /**
     * One send at a time: the handlers on [singleScope] interleave where they wait for the
     * database, and two sends would post the same oldest events.
     */
    private val sending = Mutex()

    /** Sends the stored events a batch at a time, until none is left or a batch fails. */
    suspend fun sendStored(): Unit = sending.withLock {
        while (true) {
            val events = dao.getEvents(BATCH_SIZE)
            if (events.isEmpty()) {
                return
            }
            try {
                dao.sendEventsBatch(EventsBatch(events, ::post))
            } catch (e: IOException) {
                return
            }
        }
    }

    private fun post(body: String) {
        val request = Request.Builder()
            .url(url())
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("analytics batch refused: " + response.code)
            }
        }
    }

    companion object {
        const val BATCH_SIZE = 50

        /** As many events as the database keeps (TrimAnalyticsEventsMigration's limit). */
        const val MAX_STORED = 500000

        const val EVENTS_PATH = "rest/data/v3/events"

        @JvmStatic
        fun url(): String = (System.getProperty("analytics.url") ?: "http://localhost/") + EVENTS_PATH
    }
}
