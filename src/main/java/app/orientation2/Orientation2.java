package app.orientation2;

/**
 * How the screen is turned: upright or on its side, and whether it is upside down (flipped).
 */
public enum Orientation2 {
    PORTRAIT(true, false),
    LANDSCAPE(false, false),
    REVERSE_PORTRAIT(true, true),
    REVERSE_LANDSCAPE(false, true);

    private final boolean portrait;
    private final boolean flipped;

    Orientation2(boolean portrait, boolean flipped) {
        this.portrait = portrait;
        this.flipped = flipped;
    }

    public final boolean isPortrait() {
        return portrait;
    }

    public final boolean isFlipped() {
        return flipped;
    }
}
