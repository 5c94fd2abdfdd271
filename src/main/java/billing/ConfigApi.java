package billing;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * A purchase result as PurchaseListener receives it: always about one product. Only the result
 * kinds of this package extend it; the marker argument is always null.
 */
public abstract class ConfigApi {
    @NotNull
    public final Product product;
    @NotNull
    public final String productId;

    public ConfigApi(@NotNull Product product, DefaultConstructorMarker marker) {
        this.product = product;
        this.productId = product.getId();
    }
}
