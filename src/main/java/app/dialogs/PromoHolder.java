package app.dialogs;

import app.dialog2.BaseAlertDialog;
import app.ginger.scene.ScreenOwner;

import com.ixtenix.talkingginger.toilet.dialog.WatchRewardedToContinueDialogView;

/**
 * The toilet game's "watch a rewarded video to continue" dialog around its view. Its positive
 * button's listener holds it; a tap there (TouchActionListener's kind 2) tells callback to go on
 * with the game and dismisses the dialog.
 */
public final class PromoHolder extends BaseAlertDialog {

    public ScreenOwner callback;

    public PromoHolder(WatchRewardedToContinueDialogView view) {
        super(view);
    }
}
