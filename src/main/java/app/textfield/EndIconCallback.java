package app.textfield;

/**
 * Listener of a text field's end icon. It hands on to the helper of the icon's mode (a
 * ClearTextHelper, DropdownHelper or PasswordToggleHelper), kept in delegate.
 */
public final class EndIconCallback {
    public final Object delegate;

    public EndIconCallback(Object delegate) {
        this.delegate = delegate;
    }
}
