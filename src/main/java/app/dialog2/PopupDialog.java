/*
 * Shows the dialog after attaching it to its AlertDialogView when not yet attached; dialogView
 * must be assigned before show is called.
 */
package app.dialog2;

import com.ixtenix.talkingfriends.gui.dialog.AlertDialogView;

public final class PopupDialog extends BaseAlertDialog {

    public AlertDialogView dialogView;

    public PopupDialog(DialogHost host) {
        super(host);
    }

    @Override
    public final void show() {
        AlertDialogView view = this.dialogView;
        if (!view.dialogAttached) {
            view.attachDialog(this);
        }
        super.show();
    }
}
