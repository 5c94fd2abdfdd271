package J;

/**
 * Shrinker name for coil3's request transition listener: cancel (a), end (b), start (c).
 */
public interface b_2 {
    void a(t.o request);

    void b(t.o request);

    void c(t.o request);
}
