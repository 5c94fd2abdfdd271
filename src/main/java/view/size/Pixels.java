/*
 * Wraps one pixel count as a BuyInterface value, and that count alone decides equality and the
 * hash.
 */
package view.size;

/**
 * A [BuyInterface] measured in Pixels.
 *
 * @property px The size in pixels.
 */
public final class Pixels implements BuyInterface {
    public final int px;

    /**
     * Each call makes a new instance, so two boxes of the same count are equal by equals but not
     * by identity.
     */
    public static final Pixels box_impl(int unboxed) {
        return new Pixels(unboxed);
    }

    @Override
    public final boolean equals(Object value) {
        if (value instanceof Pixels) {
            int unboxed = ((Pixels) value).unbox_impl();
            if (px == unboxed) {
                return true;
            }

            return false;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // The pixel count is the hash itself, which is consistent with equals comparing only px.
        return px;
    }

    @Override
    public final String toString() {
        return "Pixels(px=" + px + ')';
    }

    public final int unbox_impl() {
        return px;
    }

    public Pixels(int px) {
        this.px = px;
    }
}
