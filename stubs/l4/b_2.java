package l4;

/**
 * Shrinker name for the holder of the player page's command target (a).
 */
public class b_2 {
    public k4.j a;

    public b_2(k4.j target) {
        this.a = target;
    }
}
