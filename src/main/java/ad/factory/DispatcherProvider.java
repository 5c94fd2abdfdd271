/*
 * Takes a CoroutineDispatcher from the wrapped provider and returns, unchanged, the result of a
 * static call that receives it along with a fixed label and fixed trailing arguments.
 */
package ad.factory;

import app.di.Provider;
import app.di.ScopedProvider;

public final class DispatcherProvider implements ScopedProvider {
    public final Provider dispatcherProvider;

    public DispatcherProvider(final Provider dispatcherProvider2) {
        this.dispatcherProvider = dispatcherProvider2;
    }

    @Override
    public Object get() {
        return com.vivo.ad.nativead.i.h((kotlinx.coroutines.CoroutineDispatcher) this.dispatcherProvider.get(), "dispatcher", null, 1, null);
    }
}
