package ad.factory;

/**
 * The ad graph's provider of the base settings that the display config and defaults take
 * (SingletonProviders shares one): the defaults an ad unit's adapters fall back to where their own
 * config leaves a value out, with no value of their own set.
 */
public final class BaseSettingsProvider implements dagger.internal.Factory {
    @Override
    public Object get() {
        return new ads.rtb.payload.AdDefaults(0, null, null);
    }
}
