/*
 * Holder pairing one Action with a raw list of child entries.
 */
package actions;

import java.util.ArrayList;

public final class ActionNode {
    public Action action;
    public ArrayList children;
}
