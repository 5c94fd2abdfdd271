package app.statemachine;

/**
 * An action fired into a {@link StateMachine}; the current state decides what it does.
 */
public interface StateAction {
}
