package app.events.forward

/**
 * Hands the game's analytics events on to tracker.
 */
class EventForwarder(val tracker: Any)
