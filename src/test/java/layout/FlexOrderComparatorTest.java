/*
 * Checks that FlexOrderComparator items sort by order ascending and, when orders are equal, by
 * index ascending.
 */
package layout;

import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class FlexOrderComparatorTest {
    /**
     * Sets the fields directly; Collections.sort below needs FlexOrderComparator to be its own
     * Comparable item.
     */
    private static FlexOrderComparator item(int index, int order) {
        FlexOrderComparator item = new FlexOrderComparator();
        item.index = index;
        item.order = order;
        return item;
    }

    @Test
    public void sortsByOrderThenByIndex() {
        FlexOrderComparator late = item(0, 2);
        FlexOrderComparator earlyHigh = item(5, 1);
        FlexOrderComparator earlyLow = item(3, 1);
        List<FlexOrderComparator> items = new ArrayList<>();
        Collections.addAll(items, late, earlyHigh, earlyLow);

        // Index/order pairs 0/2, 5/1, 3/1 sort to 3/1, 5/1, 0/2: order is compared first, so index
        // 0 still comes last.
        Collections.sort(items);

        assertSame(earlyLow, items.get(0));
        assertSame(earlyHigh, items.get(1));
        assertSame(late, items.get(2));
    }
}
