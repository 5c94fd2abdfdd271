package H0;

/**
 * Stand-in for a Bugsnag internal (shrinker name i): the immutable configuration, with the values
 * session delivery copies into the app data (l, n, o).
 */
public class i {
    public I0.c l;
    public Object n;
    public Object o;
}
