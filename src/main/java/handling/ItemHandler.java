package handling;

import model.Item;

/**
 * Handles one item.
 */
public interface ItemHandler {
    void handle(Item item);
}
