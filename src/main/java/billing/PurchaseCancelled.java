package billing;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Purchase result telling that the player cancelled the purchase of a product.
 */
public final class PurchaseCancelled extends ConfigApi {
    public PurchaseCancelled(@NotNull Product product, DefaultConstructorMarker marker) {
        super(product, marker);
    }
}
