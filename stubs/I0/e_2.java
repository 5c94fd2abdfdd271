/*
 * Stand-in for Bugsnag (shrinker name I0.e_2, in its internal dependency package): something that
 * provides a value when asked.
 */
package I0;

public interface e_2 {
    Object get();
}
