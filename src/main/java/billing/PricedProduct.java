/*
 * Anything that can report a non-null purchase Price.
 */
package billing;

import org.jetbrains.annotations.NotNull;

public interface PricedProduct {
    @NotNull
    Price getPurchasePrice();
}
