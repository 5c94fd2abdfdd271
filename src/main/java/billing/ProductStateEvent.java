package billing;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Purchase result telling that a product's purchase was confirmed on the store.
 */
public final class ProductStateEvent extends ConfigApi {
    public ProductStateEvent(@NotNull Product product, DefaultConstructorMarker marker) {
        super(product, marker);
    }
}
