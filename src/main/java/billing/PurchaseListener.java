/*
 * Callback given a purchase result typed as ConfigApi, such as ProductPurchase.
 */
package billing;

import org.jetbrains.annotations.NotNull;

public interface PurchaseListener {
    void onPurchaseResult(@NotNull ConfigApi api);
}
