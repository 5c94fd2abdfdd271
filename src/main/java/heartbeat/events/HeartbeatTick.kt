/*
 * A data-free singleton step, unlike HeartbeatUpdate, which carries the session start.
 */
package heartbeat.events

object HeartbeatTick : HeartbeatEvent()
