package pool;

/**
 * A key of the grouped LRU pool (TaggedHolder kind 9). A key that the pool does not keep, because
 * its group already holds an equal one, is offered back to where it came from for reuse.
 */
public interface PoolKey {
    void offer();
}
