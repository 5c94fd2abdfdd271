package callbacks;

import uistate.ComponentState;

/**
 * Posted to change a player component's state on the handler's thread. Kind 7 sets whether the
 * component (a menu) is active.
 */
public final class MenuUpdate implements Runnable {

    public final int kind;
    public final ComponentState state;
    public final boolean value;

    public MenuUpdate(int kind, ComponentState state, boolean value) {
        this.kind = kind;
        this.state = state;
        this.value = value;
    }

    @Override
    public void run() {
        // A component the holder lacks is passed on as null: there is nothing to update.
        if (this.kind == 7 && this.state != null) {
            this.state.stateFlow.setValue(this.value);
        }
    }
}
