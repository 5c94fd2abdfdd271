package I0;

/**
 * Stand-in for a Bugsnag internal (shrinker name e_2): a provider of a lazily made object.
 */
public interface e_2 {
    Object get();
}
