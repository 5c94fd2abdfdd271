/*
 * Purchase result whose Product is marked non-null; the PurchaseEvent stays here, and ConfigApi
 * receives null.
 */
package billing;

import org.jetbrains.annotations.NotNull;

import purchase.PurchaseEvent;

public final class ProductPurchaseResult extends ConfigApi {
    public final PurchaseEvent details;

    public ProductPurchaseResult(@NotNull Product product, PurchaseEvent details) {
        super(product, null);
        this.details = details;
    }

}
