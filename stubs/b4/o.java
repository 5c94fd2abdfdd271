package b4;

/**
 * Shrinker name for Gson's ObjectConstructor: m() is construct.
 */
public interface o {
    Object m();
}
