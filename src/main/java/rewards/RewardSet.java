/*
 * Insertion-ordered set with a chosen initial capacity; a duplicate added again is dropped.
 */
package rewards;

import java.util.LinkedHashSet;

public final class RewardSet extends LinkedHashSet {
    public RewardSet(int i) {
        super(i);
    }
}
