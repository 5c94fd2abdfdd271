package view.size;

/**
 * The dimension of a view that wraps its content: no fixed number of pixels.
 */
public final class WrapContent implements BuyInterface {
    public static final WrapContent INSTANCE = new WrapContent();

    private WrapContent() {
    }

    @Override
    public final String toString() {
        return "WrapContent";
    }
}
