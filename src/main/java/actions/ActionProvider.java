/*
 * Interface for any source that can hand back its list of actions.
 */
package actions;

import java.util.List;

public interface ActionProvider {
    List getActions();
}
