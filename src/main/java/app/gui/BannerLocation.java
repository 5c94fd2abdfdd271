package app.gui;

/**
 * Where the banner ad sits on the screen.
 */
public enum BannerLocation {
    TOP,
    BOTTOM
}
