/*
 * A TouchDelegateBase subclass that holds a target object and a kind, and on each touch runs that
 * kind's action after the base handling. Kind 0 closes and resets an animation player, and kind 1
 * navigates through the target's owner. Kind 2 continues the game from a dialog reached through
 * the view's positive-button listener, and the default kind closes a drag puzzle. The constructors
 * differ only in how the base is initialised and in whether the caller supplies the kind.
 */
package ui.listeners;

import app.dialogs.PromoHolder;
import app.frame.FrameListener;
import app.ginger.scene.ScreenOwner;
import scene.SceneManager;
import app.scenes.InterstitialAdapter;
import touch.TouchDelegateBase;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixtenix.talkingfriends.activity.AnimationPlayer;
import com.ixtenix.talkingfriends.gui.view.wardrobe.view.WardrobeBuyGCItemView;
import com.ixtenix.talkingfriends.gui.view.wardrobe.view.WardrobeItemView;
import com.ixtenix.talkingfriends.view.puzzle.drag.DragPuzzleAction;
import com.ixtenix.talkingfriends.view.puzzle.drag.view.DragPuzzleView;
import com.ixtenix.talkingginger.toilet.dialog.WatchRewardedToContinueDialogView;

/**
 * Dispatches on kind to one touch action. The target must have the type its kind's branch casts
 * to, or handleTouch throws ClassCastException.
 */
public final class TouchActionListener extends TouchDelegateBase {
    public final int kind;
    public final Object target;

    /**
     * Passes null to the base constructor; the caller supplies the kind.
     */
    public TouchActionListener(final RelativeLayout relativeLayout, int kind) {
        super(null);
        this.kind = kind;
        this.target = relativeLayout;
    }

    public TouchActionListener(final Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 2, with the view as the target.
     */
    public TouchActionListener(final WatchRewardedToContinueDialogView view, final PromoHolder dialog) {
        super();
        this.kind = 2;
        this.target = view;
    }

    @Override
    public final void handleTouch(final View view, final MotionEvent motionEvent) {
        // Every branch calls super.handleTouch first, so base handling runs before the action.
        switch (this.kind) {
            case 0:
                super.handleTouch(view, motionEvent);
                ((AnimationPlayer) this.target).closeAndReset();
                return;
            case 1:
                super.handleTouch(view, motionEvent);
                // The owner's navigator must be a SceneManager for the cast to succeed.
                final InterstitialAdapter interstitialAdapter = (InterstitialAdapter) this.target;
                ((SceneManager) interstitialAdapter.owner.navigator).navigate(301);
                return;
            case 2:
                super.handleTouch(view, motionEvent);
                final PromoHolder promoHolder = (PromoHolder) ((FrameListener) ((WatchRewardedToContinueDialogView) this.target).positiveButtonListener).dialog;
                // A null callback does nothing further and leaves the dialog open.
                final ScreenOwner screenOwner = (ScreenOwner) promoHolder.callback;
                if (screenOwner != null) {
                    screenOwner.continueGame();
                    promoHolder.dismiss();
                }
                return;
            case 3:
                super.handleTouch(view, motionEvent);
                if (((WardrobeBuyGCItemView) this.target).isEnabled()) {
                    final int buyItemFlag = WardrobeBuyGCItemView.DEFAULT_BUY_ITEM_FLAG;
                    throw null;
                }
                return;
            case 4:
                super.handleTouch(view, motionEvent);
                if (((WardrobeItemView) this.target).isEnabled()) {
                    final int itemFlag = WardrobeItemView.DEFAULT_ITEM_FLAG;
                    throw null;
                }
                return;
            default:
                super.handleTouch(view, motionEvent);
                // This checks the touched view, not the target, before closing the puzzle.
                if (view.isEnabled()) {
                    ((DragPuzzleView) this.target).actionListener.onAction(DragPuzzleAction.CLOSE);
                }
        }
    }
}
