/*
 * Dismisses the dialog when a button is clicked; kind 0 does only that, and any other kind also
 * reads ProgressPuzzleView.dialogState first, with the same visible outcome.
 */
package app.puzzle.ui;

import android.content.DialogInterface;

import com.ixtenix.talkingfriends.view.puzzle.progress.view.ProgressPuzzleView;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.kind) {
        case 0:
            dialog.dismiss();
            break;
        default:
            // The value is read but not used.
            int state = ProgressPuzzleView.dialogState;
            dialog.dismiss();
        }

    }
}
