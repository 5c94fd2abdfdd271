package U2;

/**
 * Shrinker name for Google's data transport event store Function: apply maps one value.
 */
public interface l_2 {
    Object apply(Object input);
}
