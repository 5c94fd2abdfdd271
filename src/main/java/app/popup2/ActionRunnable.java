package app.popup2;

/**
 * Run when the popup's secondary (yes) button is clicked.
 */
public interface ActionRunnable extends Runnable {
}
