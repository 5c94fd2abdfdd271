package F2;

/**
 * Shrinker name for the holder of a weakly held target (d_4).
 */
public class b_2 {
    public Object d_4;
}
