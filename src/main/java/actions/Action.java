/*
 * Plain holder for an action's scheme, name and raw parameter map; toString prints all three.
 */
package actions;

import java.util.HashMap;

public final class Action {
    public String scheme;
    public String name;
    public HashMap params;

    @Override
    public final String toString() {
        return "Action{scheme='" + this.scheme + "', name='" + this.name + "', params=" + this.params + '}';
    }
}
