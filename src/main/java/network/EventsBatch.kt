package network

import com.ixtenix.felis.core.analytics.tracker.o7.O7AnalyticsEvent

/**
 * A batch of stored analytics events that the analytics DAO sends in one go
 * ([com.ixtenix.felis.core.analytics.tracker.o7.O7AnalyticsEventsDao.sendEventsBatch]): the events,
 * oldest first, and [post], which sends the batch's body to the analytics address and throws when
 * the server does not take it.
 */
class EventsBatch(
    val events: List<O7AnalyticsEvent>,
    private val post: suspend (String) -> Unit,
) {
    /** The batch as it is sent: a JSON array of the events' data. */
    fun body(): String = events.joinToString(",", "[", "]") { it.data }

    suspend fun send() {
        post(body())
    }
}
