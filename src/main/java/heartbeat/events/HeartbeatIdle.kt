/*
 * Carries no data, so one shared instance stands for every idle step.
 */
package heartbeat.events

object HeartbeatIdle : HeartbeatEvent()
