/*
 * Stand-in for Bugsnag (shrinker name I0.c, in its internal dependency package): a provider of a
 * value known from the start.
 */
package I0;

public final class c implements e_2 {
    private final Object value;

    public c(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
