package L7;

/**
 * Shrinker name for the request whose flags (L7.a_2) a configuration callback replaces.
 */
public class r {
    public a_2 a;
}
