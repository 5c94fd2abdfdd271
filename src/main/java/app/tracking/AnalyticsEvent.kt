package app.tracking

/**
 * An analytics event whose extra values are mostly text. The first seven parameters and param2 go to
 * the fields of the same names, param3 to param5, value to param3 and the Long param5 to param4;
 * [param6] is kept here.
 */
class AnalyticsEvent(
    groupId: String,
    eventId: String,
    elapsedTime: Long = 0L,
    eventDuration: Long? = null,
    alwaysEnabled: Boolean = false,
    data: String? = null,
    param1: String? = null,
    param2: String? = null,
    param3: String? = null,
    value: Long? = null,
    param5: Long? = null,
    val param6: String? = null,
    immediate: Boolean = false,
) : app.analytics2.AnalyticsEvent(
    groupId = groupId,
    eventId = eventId,
    elapsedTime = elapsedTime,
    eventDuration = eventDuration,
    alwaysEnabled = alwaysEnabled,
    data = data,
    param1 = param1,
    param2 = param2,
    param3 = value,
    param4 = param5,
    param5 = param3,
    immediate = immediate,
)
