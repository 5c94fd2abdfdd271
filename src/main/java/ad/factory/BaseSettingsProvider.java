package ad.factory;

/**
 * The ad graph's provider of the base settings that the display config and defaults take
 * (SingletonProviders shares one). No file shows what it builds, so get() refuses.
 */
public final class BaseSettingsProvider implements dagger.internal.Factory {
    @Override
    public Object get() {
        throw new IllegalStateException("No file shows the base settings that the display config and defaults take");
    }
}
