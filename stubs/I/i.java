package I;

/**
 * Shrinker name for coil3's Size: a width and a height.
 */
public final class i {
    public final a_2 a;
    public final a_2 b;

    /**
     * Only pixel dimensions are accepted here, unlike coil3's Size, which also allows
     * Dimension.Undefined.
     */
    public i(a_2 width, a_2 height) {
        this.a = width;
        this.b = height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i && a.equals(((i) other).a) && b.equals(((i) other).b);
    }

    @Override
    public int hashCode() {
        return 31 * a.hashCode() + b.hashCode();
    }

    @Override
    public String toString() {
        return "Size(width=" + a + ", height=" + b + ")";
    }
}
