package billing;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Purchase result telling that a product's purchase is pending on the store.
 */
public final class ProductEvent extends ConfigApi {
    public ProductEvent(@NotNull Product product, DefaultConstructorMarker marker) {
        super(product, marker);
    }
}
