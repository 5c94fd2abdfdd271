package app.events;

/**
 * A update event, as EventHandler.handleUpdateEvent takes it. It carries no members, as no user
 * reads any.
 */
public class UpdateEvent {
}
