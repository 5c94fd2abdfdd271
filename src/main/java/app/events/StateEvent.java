package app.events;

/**
 * A state event, as EventHandler.handleStateEvent takes it. It carries no members, as no user
 * reads any.
 */
public class StateEvent {
}
