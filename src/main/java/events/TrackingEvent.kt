package events

/**
 * The VAST tracking events whose URLs the renderer fires as playback passes them.
 */
enum class TrackingEvent {
    CREATIVE_VIEW, START, FIRST_QUARTILE, MIDPOINT, THIRD_QUARTILE, COMPLETE,
    MUTE, UNMUTE, PAUSE, RESUME, FULLSCREEN, SKIP, CLOSE
}
