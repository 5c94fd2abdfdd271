/*
 * Builds a PurchaseNotifierImpl on each get from a notifier fetched at once and a Lazy over the
 * preference store provider, made by DoubleCheck.lazy so that provider is not called during
 * building.
 */
package app.billing2;

import dagger.Lazy;
import app.di.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseNotifierProvider implements Factory {

    public final Provider purchaseNotifierProvider;
    public final Provider preferenceStoreProvider;

    public PurchaseNotifierProvider(Provider purchaseNotifierProvider, Provider preferenceStoreProvider) {
        this.purchaseNotifierProvider = purchaseNotifierProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;

    }

    @Override
    public Object get() {

        PurchaseNotifier purchaseNotifier = (PurchaseNotifier) purchaseNotifierProvider.get();
        Lazy prefs = DoubleCheck.lazy(preferenceStoreProvider);

        return new PurchaseNotifierImpl(purchaseNotifier, prefs);
    }

}
