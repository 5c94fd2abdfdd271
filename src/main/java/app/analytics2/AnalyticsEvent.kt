package app.analytics2

/**
 * Analytics event.
 *
 * @property groupId event group.
 * @property eventId event identifier.
 * @property timeStamp time of the event, the current time by default.
 * @property elapsedTime event time elapsed.
 * @property data event data.
 * @property immediate whether the event is flagged as immediate.
 */
open class AnalyticsEvent(
    val groupId: String?,
    val eventId: String?,
    val timeStamp: Long = System.currentTimeMillis(),
    val elapsedTime: Long? = null,
    val alwaysEnabled: Boolean = false,
    val eventDuration: Long? = null,
    val data: String? = null,
    val param1: String? = null,
    val param2: String? = null,
    val param3: Long? = null,
    val param4: Long? = null,
    val param5: String? = null,
    val immediate: Boolean = false
) {

    /**
     * String fields are wrapped in single quotes, so a null data prints as data='null'. Numeric
     * fields print bare, for example elapsedTime=null. immediate is quoted even though it is a
     * Boolean.
     */
    override fun toString(): String =
        "AnalyticsEvent: {groupId='$groupId',eventId='$eventId',timeStamp=$timeStamp," +
                "elapsedTime=$elapsedTime,alwaysEnabled=$alwaysEnabled,data='$data'," +
                "param1='$param1',param2='$param2',param3=$param3,param4=$param4,param5='$param5'," +
                "immediate='$immediate'}"
}
