package registry;

/**
 * A named log marker, one instance per name (see {@link StringKeyRegistry}).
 */
public interface Logger2 extends Logger {

    /**
     * The registry's marker for the key.
     */
    static Logger2 getInstance(String key) {
        return StringKeyRegistry.getOrCreate(key);
    }
}
