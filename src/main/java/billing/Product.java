package billing;

import com.ixtenix.felis.billing.api.InAppProduct;

import org.jetbrains.annotations.NotNull;

/**
 * Minimal product identity with a non-null store type and identifier; the billing API's
 * InAppProduct under the name the app uses.
 */
public interface Product extends InAppProduct {
    @NotNull
    InAppProduct.InAppProductType getType();

    @NotNull
    String getId();
}
