/*
 * Main-thread state machine: each action is logged in a ten-entry history, may switch the current
 * TransitionState, and is then delivered to whichever state is current. fireAction and
 * fireActionWithData keep the current state and only pass the action, with or without data.
 */
package app.statemachine;

import app.popup.ThreadGuard;

import dialog.TransitionState;

/**
 * Holds the current state and passes fired actions to it.
 */
public final class StateMachine {

    public TransitionState state;
    /**
     * True only while reset and activate run, so a re-entrant call from those callbacks throws
     * IllegalStateException.
     */
    public boolean changing = false;
    public final BoundedHistory history;

    public StateMachine() {
        BoundedHistory boundedHistory = new BoundedHistory();
        boundedHistory.maxSize = 10;
        this.history = boundedHistory;
    }

    public final void transitionTo(Object ownerState, TransitionState nextState, StateAction action) {
        ThreadGuard.checkMainThread();
        // The action is recorded before the re-entrancy check, so a rejected action still appears
        // in the history.
        history.add(action);
        TransitionState previousState = state;
        if (previousState == null) {
            if (changing) {
                throw new IllegalStateException(String.format("Firing action %s while state is changing", action));
            }
        } else {
            if (changing) {
                throw new IllegalStateException(String.format("Firing action %s while state [%s] is changing", action, state.getClass().getSimpleName()));
            }
        }
        changing = true;
        // Passing the current state again skips reset and activate; only onAction runs.
        if (nextState != previousState) {
            if (previousState != null) {
                previousState.reset();
            }
            state = nextState;
            if (nextState != null) {
                nextState.activate(previousState);
            }
        }
        changing = false;
        TransitionState currentState = state;
        if (currentState == null) {
            return;
        }
        if (action != null) {
            currentState.getClass();
        } else {
            currentState.getClass();
        }
        // previousState equals the current state when no switch happened; a null current state
        // gets no action.
        currentState.onAction(ownerState, previousState, action);
    }

    public final void fireAction(StateAction action) {
        transitionTo(null, state, action);
    }

    public final void fireActionWithData(StateAction action, Object data) {
        transitionTo(data, state, action);
    }
}
