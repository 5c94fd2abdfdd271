package L7;

/**
 * Shrinker name for the builder of L7.a_2: four flags, all false until set.
 */
public final class b_2 {
    public boolean a;
    public boolean b;
    public boolean c;
    public boolean d;
}
