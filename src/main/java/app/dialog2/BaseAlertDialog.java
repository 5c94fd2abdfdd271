/*
 * Dialog whose content is the view supplied by a DialogHost; dismiss and cancel go to that host
 * before the base dialog acts, and dismiss also runs the queued dismiss listeners once and then
 * drops the host.
 */
package app.dialog2;

import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import app.ui.window.FullscreenDialog;

import java.util.Iterator;
import java.util.LinkedList;

public abstract class BaseAlertDialog extends FullscreenDialog {

    public DialogHost host;
    public LinkedList dismissListeners;

    public BaseAlertDialog(DialogHost host) {
        super(host.getDialogView().getContext(), 2132082954, 0);

        this.dismissListeners = new LinkedList();
        this.host = host;

        View view = host.getDialogView();

        this.setContentView(view);
        this.setCanceledOnTouchOutside(false);

        Window window = this.getWindow();
        window.setFlags(1024, 1024);
    }

    @Override
    public final void dismiss() {
        DialogHost holder = this.host;
        // The host is cleared at the end of a first dismiss, so any later dismiss comes here and
        // skips the host and the listeners.
        if (holder == null) {
            super.dismiss();
            return;
        }

        holder.dismiss();

        LinkedList l = this.dismissListeners;
        Iterator it = l.iterator();
        while (it.hasNext()) {
            DialogInterface.OnDismissListener dismissListener = (DialogInterface.OnDismissListener) it.next();
            dismissListener.onDismiss(this);
        }
        l.clear();

        super.dismiss();

        // From here on dismissListeners is null, so listeners must be added before dismiss is
        // called.
        this.dismissListeners = null;
        this.host = null;
    }

    @Override
    public final void cancel() {
        DialogHost holder = this.host;
        if (holder != null) {
            holder.cancel();
        }
        super.cancel();
    }
}
