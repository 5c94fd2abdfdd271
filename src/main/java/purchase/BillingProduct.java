package purchase;

import billing.Product;

/**
 * A product that a purchase was made for, as PurchaseWithDetails carries it.
 */
public interface BillingProduct extends Product {
}
