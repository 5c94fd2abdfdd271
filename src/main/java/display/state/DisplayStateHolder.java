/*
 * Tracks one container display state and moves it to new states through the enum's own next rule.
 */
package display.state;

import androidx.annotation.VisibleForTesting;

import com.ixtenix.inventory.navidad.core.common.running.ContainerDisplayStates;

public final class DisplayStateHolder {

    @VisibleForTesting
    public ContainerDisplayStates state;

    public final boolean isDisplaying() {
        return state == ContainerDisplayStates.DISPLAYING;
    }

    /**
     * Synchronized so each concurrent transition applies next to the latest state. The value next
     * returns becomes current, not newState itself. state must already be non-null, which the
     * factory ensures.
     */
    public final synchronized ContainerDisplayStates transitionTo(ContainerDisplayStates newState) {
        state = state.next(newState);
        newState.name();
        state.name();
        return state;
    }

}
