package app.notify

/** Why the ad notification URLs are fired: the ad loaded, or it was missed (not shown). */
enum class NotificationReason {
    LOAD,
    MISS,
}
