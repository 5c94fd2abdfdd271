/*
 * Builds a new MoshiJsonConverter on each get, handing it a Lazy over the Moshi provider made by
 * DoubleCheck.lazy rather than a Moshi instance.
 */
package app.json;

import dagger.Lazy;
import app.di.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MoshiJsonConverterProvider implements Factory {

    public final Provider moshiProvider;

    public MoshiJsonConverterProvider(Provider moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    @Override
    public Object get() {
        Lazy moshi = DoubleCheck.lazy(moshiProvider);
        return new MoshiJsonConverter(moshi);
    }

}
