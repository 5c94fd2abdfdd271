package app.orientation;

/**
 * Whether a foldable device is folded shut or open.
 */
public enum FoldState {
    FOLDED,
    UNFOLDED
}
