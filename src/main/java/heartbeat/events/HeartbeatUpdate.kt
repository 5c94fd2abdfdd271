package heartbeat.events

/** The heartbeat of the session that started at [sessionStartMillis] was stored. */
class HeartbeatUpdate(val sessionStartMillis: Long) : HeartbeatEvent()
