package events

/**
 * A remote-config analytics event: [category] and [action] name it, [value] marks it as sent even
 * while its group is off.
 */
class AnalyticsEvent(
    category: String,
    action: String,
    label: String? = null,
    value: Boolean = false,
    version: String? = null,
    baseUrl: String? = null,
    sendImmediately: Boolean = false,
) : app.analytics2.AnalyticsEvent(
    groupId = category,
    eventId = action,
    alwaysEnabled = value,
    data = baseUrl,
    param1 = label,
    param2 = version,
    immediate = sendImmediately,
) {
    /**
     * A config answer from [baseUrl] that could not be read: param1 holds "baseUrl:error", param2
     * the [detail] given (the config's timestamp, or the text itself).
     */
    constructor(baseUrl: String, error: Exception, detail: String?) : this(
        category = "remote-config-error",
        action = "request-parse-error",
        label = baseUrl + ":" + (error.message ?: error.javaClass.name),
        version = detail,
        baseUrl = baseUrl,
    )
}
