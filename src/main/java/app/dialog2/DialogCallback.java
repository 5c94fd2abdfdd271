package app.dialog2;

/**
 * Callback type that dialog helpers accept; it adds no members of its own.
 */
public interface DialogCallback {
}
