/*
 * Purchase result pairing a Product with its PurchaseEvent; ConfigApi receives the product and
 * null.
 */
package billing;

import purchase.PurchaseEvent;

public final class ProductPurchase extends ConfigApi {
    public final PurchaseEvent productDetails;

    public ProductPurchase(Product product, PurchaseEvent productDetails) {
        super(product, null);
        this.productDetails = productDetails;
    }

}
