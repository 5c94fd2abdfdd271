package app.mraid;

/** The MRAID view states; the script gives the ad the lower-case name. */
public enum MraidState {
    LOADING,
    DEFAULT,
    EXPANDED,
    RESIZED,
    HIDDEN
}
