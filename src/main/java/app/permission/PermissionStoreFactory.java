/*
 * Builds a new PermissionRepository on each get call. It fetches the time source and the coroutine
 * dispatcher right away and passes the preferences as a lazy.
 */
package app.permission;

import app.inject.ModuleProvider;
import app.session.TimeProvider;

public final class PermissionStoreFactory implements dagger.internal.Factory {

    public final dagger.internal.Provider timeProvider;

    public final dagger.internal.Provider preferencesProvider;

    public final ModuleProvider dispatcherProvider;

    public PermissionStoreFactory(dagger.internal.Provider timeProvider, dagger.internal.Provider preferencesProvider, ModuleProvider dispatcherProvider) {
        this.timeProvider = timeProvider;
        this.preferencesProvider = preferencesProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public Object get() {
        TimeProvider time = (TimeProvider) this.timeProvider.get();
        // DoubleCheck.lazy waits until the first preferences.get() to fetch the preferences and
        // returns that same instance afterwards. The repository's coroutine bodies read
        // preferences through it.
        dagger.Lazy preferences = dagger.internal.DoubleCheck.lazy(this.preferencesProvider);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = (kotlinx.coroutines.CoroutineDispatcher) this.dispatcherProvider.get();
        return new PermissionRepository(time, preferences, dispatcher);
    }
}
