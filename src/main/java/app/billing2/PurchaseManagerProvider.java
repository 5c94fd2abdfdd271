package app.billing2;

import app.inject.ModuleProvider;

/**
 * Every get builds a new PurchaseNotifier bound to the scope from provideScope.
 */
public final class PurchaseManagerProvider implements dagger.internal.Factory {
    public final ModuleProvider moduleProvider;

    public PurchaseManagerProvider(ModuleProvider moduleProvider) {
        this.moduleProvider = moduleProvider;
    }

    @Override
    public Object get() {
        kotlinx.coroutines.CoroutineScope scope = this.moduleProvider.component.provideScope();
        return new PurchaseNotifier(scope);
    }
}
