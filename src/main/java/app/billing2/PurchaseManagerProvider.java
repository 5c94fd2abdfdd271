package app.billing2;

import app.inject.ModuleProvider;

/**
 * Every get builds a new PurchaseNotifier bound to the component's configuration scope.
 */
public final class PurchaseManagerProvider implements dagger.internal.Factory {
    public final ModuleProvider moduleProvider;

    public PurchaseManagerProvider(ModuleProvider moduleProvider) {
        this.moduleProvider = moduleProvider;
    }

    @Override
    public Object get() {
        kotlinx.coroutines.CoroutineScope scope = this.moduleProvider.component.configuration();
        return new PurchaseNotifier(scope);
    }
}
