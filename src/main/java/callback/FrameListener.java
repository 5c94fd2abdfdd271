package callback;

import app.popup2.PopupCallback;

import com.ixtenix.talkingfriends.view.puzzle.progress.view.ProgressPuzzleView;

/**
 * Merged popup-button callbacks; kind picks the body, target is the view it belongs to. Kind 2 is
 * the puzzle screen's "no" button of its yes/no popup.
 */
public final class FrameListener implements PopupCallback {

    public final Object target;
    public final int kind;

    public FrameListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onPrimaryClick() {
        // Kind 2, the puzzle popup's "no": the popup closes and nothing is bought.
        ((ProgressPuzzleView) target).popupGeneralView.hide();
    }
}
