package billing;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Purchase result telling that the store's details for a product were loaded.
 */
public final class InAppProductEvent extends ConfigApi {
    public InAppProductEvent(@NotNull Product product, DefaultConstructorMarker marker) {
        super(product, marker);
    }
}
