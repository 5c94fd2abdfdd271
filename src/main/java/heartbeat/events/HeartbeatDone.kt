/*
 * Stateless singleton step, so every use is the same instance.
 */
package heartbeat.events

object HeartbeatDone : HeartbeatEvent()
