/*
 * Maps a name to the first EventType listing it, else UNKNOWN.
 */
package app.ads.events

object DestinationLookup {
    fun findByName(name: String): EventType {
        return EventType.all.firstOrNull {
            it.names.contains(name)
        } ?: EventType.UNKNOWN
    }
}
