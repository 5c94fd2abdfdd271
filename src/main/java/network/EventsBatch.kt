package network

/**
 * A batch of stored analytics events that the analytics DAO sends in one go
 * ([com.ixtenix.felis.core.analytics.tracker.o7.O7AnalyticsEventsDao.sendEventsBatch]). No file
 * reads its contents.
 */
class EventsBatch
