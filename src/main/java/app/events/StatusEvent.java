package app.events;

/**
 * A status event, as EventHandler.handleStatusEvent takes it. It carries no members, as no user
 * reads any.
 */
public class StatusEvent {
}
