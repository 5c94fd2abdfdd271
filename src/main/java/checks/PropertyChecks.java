package checks;

import kotlin.UninitializedPropertyAccessException;

/**
 * Checks for properties that are set after construction.
 */
public final class PropertyChecks {
    private PropertyChecks() {
    }

    /** Throws for a property read before it was set. */
    public static void throwUninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
