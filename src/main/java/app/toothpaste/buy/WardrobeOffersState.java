/*
 * A transition state for the wardrobe offers screen. It checks which state sent each action and
 * keeps the header's gold-coin balance current. Forward actions must come from the controller's
 * parent state; they refresh the balance from the wallet and switch to state 1. BACK and CLOSE
 * must come from this state, and they return to the parent state with a CLOSE or BACK action
 * depending on how the flow was entered. Balance events update the header only while this state is
 * active.
 */
package app.toothpaste.buy;

import app.event.EventListener;
import app.statemachine.StateAction;
import app.toothpaste.ToothPasteNumberChangeEvent;
import com.ixtenix.talkingfriends.gui.view.wardrobe.offers.WardrobeAction;
import dialog.TransitionState;
import util.ContinuationUtils;

public final class WardrobeOffersState extends TransitionState implements EventListener {
    public boolean closeRequested;
    public ToothPasteBuyController controller;

    public WardrobeOffersState(int id) {
        super(id);
    }

    @Override
    public final void onAction(Object data, TransitionState caller, StateAction stateAction) {
        WardrobeAction action = (WardrobeAction) stateAction;
        switch (action) {
            case FORWARD_DIRECT:
                ContinuationUtils.check("Invalid caller state " + caller, caller == this.controller.parentState);
                // Only FORWARD_DIRECT sets this; a plain FORWARD leaves any earlier value as it
                // is.
                this.closeRequested = true;
                break;
            case FORWARD:
                ContinuationUtils.check("Invalid caller state " + caller, caller == this.controller.parentState);
                break;
            case BACK:
            case CLOSE:
                // Unlike the forward actions, back and close must come from this state itself.
                ContinuationUtils.check("Invalid caller state " + caller, caller == this);
                // Entered directly: leaving closes the whole flow instead of going back
                if (this.closeRequested) {
                    ToothPasteBuyController controller = this.controller;
                    controller.stateMachine.transitionTo(null, controller.parentState, WardrobeAction.CLOSE);
                } else {
                    ToothPasteBuyController controller = this.controller;
                    controller.stateMachine.transitionTo(null, controller.parentState, WardrobeAction.BACK);
                }
                return;
            default:
                unknownAction(action, caller);
                throw null;
        }
        // Only the forward paths reach this point. The header is reloaded from the wallet's
        // current number before the switch to state 1.
        int currentGoldCoinsBalance = this.controller.wallet.state.getNumber();
        this.controller.offersView.headerView.setCurrentGoldCoinsBalance(currentGoldCoinsBalance);
        this.controller.switchState(1);
    }

    @Override
    public final void onEvent(int eventType, Object data) {
        // Events that arrive while this state is inactive are dropped.
        if (!this.active) {
            return;
        }
        // Type 1 carries a ToothPasteNumberChangeEvent. Its number goes to the header directly,
        // without rereading the wallet.
        if (eventType == 1) {
            this.controller.offersView.headerView.setCurrentGoldCoinsBalance(((ToothPasteNumberChangeEvent) data).number);
        }
    }
}
