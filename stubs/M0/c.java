package M0;

/**
 * Shrinker name for Glide's pooled GIF header parser: b is the data being read, c the header
 * being filled; both are dropped before the parser goes back to the pool.
 */
public class c {
    public Object b;
    public Object c;
}
