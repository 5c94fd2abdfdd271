package app.popup2;

/**
 * Told when the popup's primary (no) button is clicked.
 */
public interface PopupCallback {
    void onPrimaryClick();
}
