package registry;

/**
 * Implementation of {@link Logger2} representing a globally unique instance for a given string key.
 */
public final class KeyedInstance implements Logger2 {
    public final String key;

    /**
     * Without an equals override, two instances with the same key are still unequal.
     */
    public KeyedInstance(final String key) {
        this.key = key;
    }
}
