package app.triggers

/**
 * Fires an event at the given time.
 */
interface EventTrigger {
    fun triggerEvent(eventTime: Long)
}
