/*
 * Navigation target that reports, unconditionally, that navigation is possible; navigate expects
 * an Activity as its argument.
 */
package bralatro;

import android.app.Activity;

import app.lifecycle.NavigationTarget;

public final class VivoActivityNavigator extends NavigationTarget {
    @Override
    public final boolean canNavigate() {
        return true;
    }

    @Override
    public final void navigate(Object target) {
        Activity clickableContext = (Activity) target;
    }
}
