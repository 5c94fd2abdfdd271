package app.sharing;

import android.app.Dialog;

import dialog.TransitionState;

/**
 * A sub-panel of the video share panel (its galleryOption), which the panel makes the active one
 * when the video is saved to the gallery. A tap that ClickHandler's type 13 handles shows its
 * dialog. No file shows its views or where the dialog comes from, so the dialog is set by whoever
 * builds it and the sub-panel keeps the inherited behaviour.
 */
public final class BuyInterface extends TransitionState {

    public final VideoSharePanel panel;
    public Dialog dialog;

    public BuyInterface(VideoSharePanel panel) {
        super(0);
        this.panel = panel;
    }
}
