/*
 * Navigation target that always reports it can navigate and does nothing when navigate is called.
 */
package app.permission;

import app.lifecycle.NavigationTarget;

import kotlin.Unit;

public final class NoOpNavigation extends NavigationTarget {
    @Override
    public final boolean canNavigate() {
        return true;
    }

    @Override
    public void navigate(Object obj) {
        // The cast is the only effect: an argument that is not Unit throws ClassCastException.
        Unit dialogEntry = (Unit) obj;
    }
}
