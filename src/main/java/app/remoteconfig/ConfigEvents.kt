package app.remoteconfig

import app.timing.EventType

/**
 * Takes the reasons for fetching the remote config again. track is the same as post.
 */
interface ConfigEvents {
    fun post(reason: EventType)

    fun track(reason: EventType) = post(reason)
}
