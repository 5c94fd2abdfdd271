package dialog;

import app.statemachine.StateAction;

/**
 * The active flag guards the hooks: onDeactivate runs only for an active state.
 */
public abstract class TransitionState {
    public Object previousState;
    public boolean active;
    public final int kind;
    /**
     * The icon the video share panel's progress view shows while this sub-panel shares; 0 for
     * other states.
     */
    public int iconRes;

    public TransitionState(int kind) {
        this.kind = kind;
        this.active = false;
    }

    /**
     * Hook run by deactivate(); a state with nothing to tear down keeps this empty default.
     */
    public void onDeactivate() {
    }

    public void deactivate() {
        if (this.active) {
            onDeactivate();
            this.active = false;
        }
    }

    /**
     * A state that handles no actions keeps this empty default.
     */
    public void onAction(Object data, TransitionState parentState, StateAction action) {
    }

    /**
     * Sets active without consulting canActivate(), unlike tryActivate().
     */
    public void activate(TransitionState previousState) {
        this.previousState = previousState;
        this.active = true;
    }

    /**
     * A state with no precondition can always be activated.
     */
    public boolean canActivate() {
        return true;
    }

    /**
     * Clears active without calling onDeactivate(), unlike deactivate().
     */
    public void reset() {
        this.active = false;
    }

    /**
     * canActivate() is asked only while inactive; an active state stays active and returns true.
     */
    public boolean tryActivate() {
        if (!this.active && canActivate()) {
            this.active = true;
        }
        return this.active;
    }

    /**
     * Always throws; the null check only avoids calling getClass() on a null action.
     */
    public void unknownAction(StateAction action, TransitionState parentState) {
        if (action == null) {
            throw new IllegalStateException("Unknown action = " + action + ", state = " + this + ", callerState = " + parentState + ", previous state = " + this.previousState);
        }
        throw new IllegalStateException("Unknown action = " + action.getClass().getSimpleName() + action + ", state = " + this + ", callerState = " + parentState + ", previous state = " + this.previousState);
    }

    @Override
    public String toString() {
        // Kind 1 prints just the simple class name; any other kind uses the default Object form
        // with the hash code.
        switch (kind) {
            case 1: return getClass().getSimpleName();
            default: return super.toString();
        }
    }
}
