/*
 * Abstract holder of a single static HashMap, created at class load.
 */
package actions;

import java.util.HashMap;

public abstract class ActionRegistry {
    public static final HashMap registry = new HashMap<>();
}
