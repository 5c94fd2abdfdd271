package view.size;

import java.util.Objects;

/**
 * A width and a height, each a {@link BuyInterface} dimension.
 */
public final class Size {
    /**
     * Neither dimension is known: the image keeps its own size.
     */
    public static final Size UNSPECIFIED = new Size(WrapContent.INSTANCE, WrapContent.INSTANCE);

    public final BuyInterface width;
    public final BuyInterface height;

    public Size(BuyInterface width, BuyInterface height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Size)) {
            return false;
        }
        Size that = (Size) other;
        return Objects.equals(width, that.width) && Objects.equals(height, that.height);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(width) * 31 + Objects.hashCode(height);
    }

    @Override
    public final String toString() {
        return "Size(width=" + width + ", height=" + height + ')';
    }
}
