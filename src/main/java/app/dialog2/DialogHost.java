/*
 * A DialogInterface that also supplies the content view for BaseAlertDialog.
 */
package app.dialog2;

import android.content.DialogInterface;
import android.view.View;

public interface DialogHost extends DialogInterface {

    View getDialogView();
}
