package app.ads.events

/**
 * The kind of an ad-info event. id is the value the event JSON carries; names are the forms a
 * lookup by name accepts (the id and the constant's name).
 */
enum class EventType(val id: String) {
    IMPRESSION_EVENT("impression_event"),
    UNKNOWN("unknown");

    val names: List<String>
        get() = listOf(id, name)

    companion object {
        @JvmStatic
        val all: List<EventType>
            get() = entries
    }
}
