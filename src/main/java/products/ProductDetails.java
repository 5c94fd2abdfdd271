package products;

import purchase.PurchaseEvent;
import store.ProductPrice;

/**
 * A store product as the activity gets it once products load: its id and display price, and the
 * user's purchase of it when there is one (null otherwise).
 */
public class ProductDetails extends ProductPrice {
    public PurchaseEvent purchase;

    public String getPrice() {
        return formattedPrice;
    }
}
