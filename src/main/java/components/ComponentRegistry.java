package components;

/**
 * The process's registry of shared components; login plugins take their configuration from it.
 */
public final class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();

    private volatile Object config;

    private ComponentRegistry() {
    }

    public static ComponentRegistry get() {
        return INSTANCE;
    }

    /** The configuration registered for the components; null until one is registered. */
    public Object getConfig() {
        return config;
    }
}
