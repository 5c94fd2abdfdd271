package ads.options;

/**
 * Three orientation values, portrait, landscape or none, carrying no data.
 */
public enum Orientation2 {
    PORTRAIT,
    LANDSCAPE,
    NONE;

    Orientation2() { }
}
