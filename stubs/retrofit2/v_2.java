package retrofit2;

/**
 * Shrinker name (placed in this package by the shrinker) for the player's page-script event
 * emitter: e, f and g fire an event with two, three or four arguments.
 */
public interface v_2 {
    void e(String event, String first, String second);

    void f(String event, String first, String second, String third);

    void g(String event, String first, String second, String third, String fourth);
}
