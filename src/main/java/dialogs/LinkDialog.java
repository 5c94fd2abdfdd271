package dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog that offers to open a link: its open step (app.dispatch.DispatchRunnable kind 25)
 * dismisses it and hands the link's VIEW intent to the game's activity. No file shows its views.
 */
public class LinkDialog extends Dialog {
    public LinkDialog(Context context) {
        super(context);
    }
}
