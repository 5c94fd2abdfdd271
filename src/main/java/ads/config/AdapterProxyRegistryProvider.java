package ads.config;

// Factory for creating AdapterProxyRegistry instances
public final class AdapterProxyRegistryProvider implements dagger.internal.Factory {

    // Creates a new AdapterProxyRegistry instance
    @Override
    public Object get() {
        // Every call returns a separate registry, so registrations are never shared.
        return new AdapterProxyRegistry(); // Build and return new instance
    }
}
