package billing;

import com.ixtenix.felis.billing.api.InAppProduct;

import org.jetbrains.annotations.NotNull;

/**
 * Minimal product identity with a non-null store type and identifier.
 */
public interface Product {
    @NotNull
    InAppProduct.InAppProductType getType();

    @NotNull
    String getId();
}
