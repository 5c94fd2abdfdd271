package sorting;

import java.util.Comparator;

import wardrobemodel.WardrobeAddOnItem;

/**
 * Comparator picked by kind. Only kind 12 is used: the wardrobe's add-on preview sorts its add-on
 * items with it.
 */
public final class ComparatorFactory implements Comparator<WardrobeAddOnItem> {

    public final int kind;

    public ComparatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(WardrobeAddOnItem first, WardrobeAddOnItem second) {
        // No file shows what the add-on items are ordered by, so they keep their order.
        return 0;
    }
}
