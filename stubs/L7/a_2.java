package L7;

/**
 * Shrinker name for an immutable set of four flags that a request's builder (L7.b_2) makes.
 */
public final class a_2 {
    public final boolean a;
    public final boolean b;
    public final boolean c;
    public final boolean d;

    public a_2(boolean a, boolean b, boolean c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
