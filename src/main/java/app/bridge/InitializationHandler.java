package app.bridge;

/**
 * Added to the player's web view as the "InitializationHandler" script interface; no file shows
 * a method that the page calls on it.
 */
public final class InitializationHandler {
}
