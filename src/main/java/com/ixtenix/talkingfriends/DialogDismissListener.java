/*
 * Dismiss listener for a promo dialog that reports the stored dialog id to the manager's activity
 * through onDialogCanceled, whatever the variant.
 */
package com.ixtenix.talkingfriends;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final int variant;
    public final PromoDialogManager manager;
    public final int dialogId;

    public DialogDismissListener(PromoDialogManager promoDialogManager, int dialogId, int variant) {
        this.variant = variant;
        this.manager = promoDialogManager;
        this.dialogId = dialogId;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Every variant, 0 or any other, takes the same call.
        switch (variant) {
            case 0:
                manager.activity.onDialogCanceled(dialogId);
                break;
            default: {
                manager.activity.onDialogCanceled(dialogId);
            }
        }
    }

}
