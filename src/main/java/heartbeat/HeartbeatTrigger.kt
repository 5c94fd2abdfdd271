package heartbeat

/** Sends the session's heartbeat once one is due. */
interface HeartbeatTrigger
