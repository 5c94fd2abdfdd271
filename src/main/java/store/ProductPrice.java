package store;

/**
 * A store product's id and its price as the store formats it for display.
 */
public class ProductPrice {
    public String productId;
    public String formattedPrice;
}
