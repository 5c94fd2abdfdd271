/*
 * One click listener serves three popup buttons, and kind decides which popup hook fires. Kind 0
 * calls the no-pressed listener's onPrimaryClick, kind 1 runs the yes-pressed listener, and any
 * other kind fires the popup's close action on its state manager. Each branch does nothing when
 * its hook is not set.
 */
package app.popup2;

import android.view.View;

import com.ixtenix.talkingfriends.view.puzzle.popup.view.PopupGeneralView;

public final class PopupClickListener implements View.OnClickListener {
    public final int kind;
    public final PopupGeneralView popup;

    public PopupClickListener(PopupGeneralView popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    // Kind 0 reads the no-pressed listener even though the callback is named
                    // onPrimaryClick.
                    PopupCallback listener = this.popup.noPressedListener;
                    if (listener != null) {
                        listener.onPrimaryClick();
                    }
                    return;
                }
            case 1:
                {
                    ActionRunnable listener = this.popup.yesPressedListener;
                    if (listener != null) {
                        listener.run();
                    }
                    return;
                }
            default:
                {
                    // Both the state manager and the close action must be set, otherwise the click
                    // is ignored.
                    if (this.popup.stateManager != null && this.popup.uiActionClose != null) {
                        this.popup.stateManager.fireAction(this.popup.uiActionClose);
                    }
                    return;
                }
        }
    }
}
