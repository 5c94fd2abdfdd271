package app.permission;

import app.inject.ModuleProvider;
import app.session.TimeProvider;

/**
 * Builds a new PermissionRepository on every get(), resolving time and the dispatcher immediately.
 */
public final class PermissionStoreFactory implements sd.c {

    public final sd.e_2 timeProvider;

    public final sd.e_2 preferencesProvider;

    public final ModuleProvider dispatcherProvider;

    public PermissionStoreFactory(sd.e_2 timeProvider, sd.e_2 preferencesProvider, ModuleProvider dispatcherProvider) {
        this.timeProvider = timeProvider;
        this.preferencesProvider = preferencesProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public Object get() {
        TimeProvider time = (TimeProvider) this.timeProvider.get();
        // Preferences are wrapped rather than read now, so they are fetched only when the
        // repository uses them.
        rd.a_2 preferences = sd.b_2.b(this.preferencesProvider);
        ae.E_2 dispatcher = (ae.E_2) this.dispatcherProvider.get();
        return new PermissionRepository(time, preferences, dispatcher);
    }
}
