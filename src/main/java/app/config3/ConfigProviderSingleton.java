/*
 * Supplies the PurchaseHistory from the PurchaseHistoryService stored in PurchaseHistoryHolder,
 * asking that service's provider again on every get call. If the holder's instance is still unset,
 * get throws an uninitialized-property exception, so the service must be installed first.
 */
package app.config3;

import app.billing.PurchaseHistoryHolder;
import app.billing.PurchaseHistoryService;
import app.billing.history.PurchaseHistory;
import app.di.ScopedProvider;

import kotlin.jvm.internal.Intrinsics;


public final class ConfigProviderSingleton implements ScopedProvider {

    @Override
    public Object get() {
        PurchaseHistoryHolder.lock.getClass();
        PurchaseHistoryService purchaseHistoryService = PurchaseHistoryHolder.instance;
        if (purchaseHistoryService != null) {
            PurchaseHistory history = (PurchaseHistory) purchaseHistoryService.purchaseHistoryProvider.get();
            // Throws if the provider returned null.
            dagger.internal.Preconditions.checkNotNullFromProvides(history);
            return history;
        }
        Intrinsics.throwUninitializedPropertyAccessException("instance");
        throw null;
    }

}
