package dialoglisteners;

/**
 * Listener of a dialog view's close button; the dialog keeps it until it is dismissed.
 */
public interface CloseButtonListener {
}
