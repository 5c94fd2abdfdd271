package events

/** An event passed around the app with what it carries. */
class AppEvent(val payload: Any?)
