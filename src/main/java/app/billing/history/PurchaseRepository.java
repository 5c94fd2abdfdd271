/*
 * Holds in-memory lists of purchases and product details and looks entries up by id. Each lookup
 * hands a coroutine object to withContext on the injected default dispatcher. withContext suspends
 * the caller until the scan returns the first match or null. Both lists start empty here, and the
 * static accessor exposes the mutable dataSource field.
 */
package app.billing.history;

import app.analytics.AnalyticsLogger;
import app.billing2.PurchaseHandler;

import java.util.ArrayList;

public final class PurchaseRepository implements ProductRepository {
    public kotlin.jvm.functions.Function2 dataSource;
    public final PurchaseHandler serviceConnection;
    public final PurchaseRepository2 purchaseRepository;
    public final AnalyticsLogger analytics;
    public final kotlinx.coroutines.CoroutineDispatcher defaultDispatcher;
    public final ArrayList purchases;
    public final ArrayList productDetails;

    public PurchaseRepository(final PurchaseHandler serviceConnection, final PurchaseRepository2 purchaseRepository, final AnalyticsLogger analytics, final kotlinx.coroutines.CoroutineDispatcher defaultDispatcher) {
        Nd.s.f(serviceConnection, "serviceConnection");
        Nd.s.f(purchaseRepository, "purchaseRepository");
        Nd.s.f(analytics, "analytics");
        Nd.s.f(defaultDispatcher, "defaultDispatcher");
        this.serviceConnection = serviceConnection;
        this.purchaseRepository = purchaseRepository;
        this.analytics = analytics;
        this.defaultDispatcher = defaultDispatcher;
        // The lists are final and set here, so a lookup before any data arrives just returns null.
        this.purchases = new ArrayList();
        this.productDetails = new ArrayList();
    }

    @Override
    public final Object findProductByIdCoroutine(final String productId, final kotlin.coroutines.Continuation continuation) {
        // Despite the name, this searches the purchases list, not productDetails. The block gets a
        // null continuation because withContext passes its own when it starts the block through
        // create.
        return kotlinx.coroutines.BuildersKt.withContext(this.defaultDispatcher, new FindPurchaseByIdCoroutine(this, productId, null), continuation);
    }

    @Override
    public final Object findProductDetailsByIdCoroutine(final String productId, final kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(this.defaultDispatcher, new FindProductDetailsByIdCoroutine(this, productId, null), continuation);
    }

    public static final kotlin.jvm.functions.Function2 access$getDataSource$p(final PurchaseRepository repository) {
        return repository.dataSource;
    }
}
