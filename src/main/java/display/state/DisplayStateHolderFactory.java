/*
 * Scoped provider that builds a new DisplayStateHolder on each get call, starting in HIDE so its
 * first transitionTo has a state to call next on.
 */
package display.state;

import app.di.ScopedProvider;

import com.ixtenix.inventory.navidad.core.common.running.ContainerDisplayStates;

public final class DisplayStateHolderFactory implements ScopedProvider {

    @Override
    public Object get() {
        final DisplayStateHolder holder = new DisplayStateHolder();
        holder.state = ContainerDisplayStates.HIDE;
        return holder;
    }

}
