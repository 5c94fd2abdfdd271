package heartbeat.events

/**
 * A step of the heartbeat: [HeartbeatIdle] while none is due, [HeartbeatTick] when one is sent,
 * [HeartbeatUpdate] when its time is stored, [HeartbeatDone] when the session's heartbeat is over.
 */
sealed class HeartbeatEvent
