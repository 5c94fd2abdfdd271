package billing;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Purchase result telling that a product's purchase expired.
 */
public final class ProductChangeEvent extends ConfigApi {
    public ProductChangeEvent(@NotNull Product product, DefaultConstructorMarker marker) {
        super(product, marker);
    }
}
