package dialogs;

import android.content.DialogInterface;

import com.ixtenix.talkingfriends.gui.view.wardrobe.view.WardrobeItemButtonsLineView;

import seltero.BuyButtonLongPressListener;

/**
 * Cancel handler of the wardrobe's buy dialog (kind 4): cancelling it does what its neutral button
 * does, clearing the line's dialog and posting the line's event -7.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final Object target;
    public final int kind;

    public CancelListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        WardrobeItemButtonsLineView buttonsLine = ((BuyButtonLongPressListener) target).buttonsLine;
        buttonsLine.dialog = null;
        buttonsLine.eventBus.post(-7, buttonsLine);
    }
}
