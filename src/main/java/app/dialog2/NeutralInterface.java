package app.dialog2;

/**
 * Listener of an alert dialog's neutral button; the dialog hands it to the button's touch handler.
 */
public interface NeutralInterface {
}
