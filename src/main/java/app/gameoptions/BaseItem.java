/*
 * Common parent of the state actions here, adding one public mutable selected flag to StateAction.
 */
package app.gameoptions;

import app.statemachine.StateAction;

public abstract class BaseItem implements StateAction {
    public boolean selected;
}
