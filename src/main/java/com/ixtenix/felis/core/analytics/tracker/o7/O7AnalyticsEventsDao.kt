package com.ixtenix.felis.core.analytics.tracker.o7

import network.EventsBatch

/**
 * The stored analytics events, oldest first.
 */
interface O7AnalyticsEventsDao {

    suspend fun insert(event: O7AnalyticsEvent)

    suspend fun count(): Int

    /** The oldest [limit] events. */
    suspend fun getEvents(limit: Int): List<O7AnalyticsEvent>

    /** Deletes the [count] oldest events. */
    suspend fun deleteOldest(count: Int)

    /**
     * Inserts [event] and then deletes the oldest events beyond [limit], so the store never keeps
     * more than [limit] events.
     */
    suspend fun insertWithOverflow(event: O7AnalyticsEvent, limit: Int) {
        insert(event)
        val overflow = count() - limit
        if (overflow > 0) {
            deleteOldest(overflow)
        }
    }

    /**
     * Sends [events] and then deletes them (they are the oldest stored); a batch that fails to
     * send stays stored for the next try.
     */
    suspend fun sendEventsBatch(events: EventsBatch) {
        events.send()
        deleteOldest(events.events.size)
    }
}
