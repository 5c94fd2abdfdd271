package pool;

import java.util.ArrayList;

/**
 * One group of the grouped LRU pool (TaggedHolder kind 9): the values stored under one key, linked
 * into the pool's ring of groups. A new entry links to itself, so it can be unlinked before it is
 * put in place; the pool's head is an entry with a null key.
 */
public final class GroupEntry {
    public final PoolKey key;
    /** The group's values, newest last; null until the first value is added. */
    public ArrayList values;
    public GroupEntry next;
    public GroupEntry prev;

    public GroupEntry(PoolKey key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
