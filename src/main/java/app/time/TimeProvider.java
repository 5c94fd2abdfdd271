package app.time;

/**
 * The clock that the app's components are given; its users only pass it on.
 */
public interface TimeProvider {
}
