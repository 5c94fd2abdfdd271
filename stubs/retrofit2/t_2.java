package retrofit2;

/**
 * Shrinker name for the continuation of Retrofit's KotlinExtensions.suspendAndThrow.
 */
public interface t_2 extends kotlin.coroutines.Continuation {
}
