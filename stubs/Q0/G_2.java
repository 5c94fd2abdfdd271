package Q0;

/**
 * Shrinker name for an optional number sent as a reply: a tells whether b holds a value.
 */
public final class G_2 {
    public final boolean a;
    public final Float b;

    public G_2(boolean present, Float value) {
        this.a = present;
        this.b = value;
    }
}
