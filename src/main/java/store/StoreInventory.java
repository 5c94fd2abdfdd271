package store;

/**
 * The store's inventory that RouletteViewHelper's second constructor takes; the one-argument
 * constructor passes none.
 */
public interface StoreInventory {
}
