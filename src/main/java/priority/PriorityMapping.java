/*
 * Two-way mapping between three b_2 values and the numbers 0, 1 and 2, built once at class load;
 * lookups of anything else throw.
 */
package priority;

import K2.b_2;

import android.util.SparseArray;

import java.util.HashMap;

public abstract class PriorityMapping {
    public static final SparseArray<b_2> priorityByValue;
    public static final HashMap<b_2, Integer> valueByPriority;

    static {
        valueByPriority = new HashMap<b_2, Integer>();
        priorityByValue = new SparseArray<b_2>();

        valueByPriority.put(b_2.DEFAULT, 0);
        valueByPriority.put(b_2.VERY_LOW, 1);
        valueByPriority.put(b_2.HIGHEST, 2);

        for (final b_2 priority : valueByPriority.keySet()) {
            // SparseArray.append accepts keys in any order, so the HashMap's unspecified iteration
            // order still yields a correct reverse table.
            priorityByValue.append(valueByPriority.get(priority), priority);
        }
    }

    public static int getValue(final b_2 priority) {
        final Integer n = valueByPriority.get(priority);
        if (n == null) {
            // A null or unmapped value ends up here.
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return n;
    }

    public static b_2 getPriority(final int i) {
        final b_2 priority = priorityByValue.get(i);
        if (priority == null) {
            // Any number other than 0, 1 or 2 lands here.
            throw new IllegalArgumentException("Unknown Priority for value " + i);
        }
        return priority;
    }
}
