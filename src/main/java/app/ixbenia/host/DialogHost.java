package app.ixbenia.host;

import android.content.Context;

import app.dialog.ConfirmDialog;

/**
 * Holds the context the game wall's dialogs are made in, and the no-connection dialog once it has
 * been made.
 */
public final class DialogHost {
    public final Context context;
    public ConfirmDialog noConnectionDialog;

    public DialogHost(Context context) {
        this.context = context;
    }
}
