/*
 * Supplies a coroutine dispatcher taken from the injected provider, passing it with the label
 * "dispatcher" to com.vivo.ad.nativead.i.h and returning that call's result.
 */
package app.migration;

public final class DispatcherHolder implements dagger.internal.Factory {
    public final javax.inject.Provider dispatcherProvider;

    public DispatcherHolder(javax.inject.Provider dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object get() {
        return com.vivo.ad.nativead.i.h((kotlinx.coroutines.CoroutineDispatcher) this.dispatcherProvider.get(), "dispatcher", null, 1, null);
    }
}
