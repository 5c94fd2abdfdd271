/*
 * Dagger factory that returns a new FrameBuffers on each get; the provider is used only to pass
 * DoubleCheck.lazy a non-null check named jsonParser.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

import app.di.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JsonParserProvider implements Factory {
    public final Provider provider;

    public JsonParserProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        Provider provider = this.provider;
        Intrinsics.checkNotNullParameter(DoubleCheck.lazy(provider), "jsonParser");
        return new FrameBuffers();
    }
}
