package app.items;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the items it has been given (items) and is told of each batch that was new to it.
 */
public class ItemTracker {
    public final ArrayList items = new ArrayList();

    public void onItemsAdded(List added) {
        // No file shows what the tracker does with new items besides keeping them.
    }
}
