package t;

/**
 * Shrinker name for the continuation coil3's request delegates run a request under.
 */
public interface z_2 extends kotlin.coroutines.Continuation {
}
