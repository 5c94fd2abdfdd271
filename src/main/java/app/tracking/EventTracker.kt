package app.tracking

/**
 * Where the game's forwarded analytics events go: [sink] (the analytics logger) takes each event,
 * and [proxy] (a ProxyAdapter over the logger) is told once the compliance preferences have been
 * collected.
 */
class EventTracker(val proxy: Any, val sink: Any)
