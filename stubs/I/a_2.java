package I;

/**
 * Shrinker name for coil3's Dimension.Pixels (a value class over an int): box_impl wraps the
 * pixel count.
 */
public final class a_2 {
    public final int a;

    private a_2(int px) {
        this.a = px;
    }

    public static a_2 box_impl(int px) {
        return new a_2(px);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && ((a_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }

    @Override
    public String toString() {
        return "Pixels(px=" + a + ")";
    }
}
