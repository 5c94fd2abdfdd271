package ad.factory;

/**
 * The ad graph's provider of the mediation settings that the mediation factory takes
 * (SingletonProviders shares one). No file shows what it builds, so get() refuses.
 */
public final class MediationSettingsProvider implements dagger.internal.Factory {
    @Override
    public Object get() {
        throw new IllegalStateException("No file shows the mediation settings that the mediation factory takes");
    }
}
