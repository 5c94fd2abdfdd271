/*
 * Gates another Dismissible by lifecycle state.
 */
package app.navigation;

import Nd.s;

import androidx.lifecycle.Lifecycle;

import app.lifecycle.Dismissible;

public final class LifecycleGatedCondition implements Dismissible {

    public final Dismissible delegate;

    public final Lifecycle lifecycle;

    public LifecycleGatedCondition(Lifecycle lifecycle, Dismissible delegate) {
        s.f(lifecycle, "lifecycle");
        this.lifecycle = lifecycle;
        this.delegate = delegate;
    }

    @Override
    public final boolean isInteractive() {
        // Only STARTED or RESUMED pass. Below that, such as CREATED or DESTROYED, the delegate is
        // not consulted and the answer is false.
        if (this.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return this.delegate.isInteractive();
        }
        return false;
    }
}
