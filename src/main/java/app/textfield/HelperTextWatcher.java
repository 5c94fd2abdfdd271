package app.textfield;

/**
 * Watches a text field on behalf of its end icon helper (helper: the helper of the icon's mode).
 */
public final class HelperTextWatcher {
    public final Object helper;

    public HelperTextWatcher(Object helper) {
        this.helper = helper;
    }
}
