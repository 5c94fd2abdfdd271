/*
 * Turns a touch on a wardrobe header into a state-machine action chosen by actionIndex: 0 fires
 * the header's current action, 1 fires BACK, and any other value fires OPEN_BUY_GC. The base touch
 * handling runs first in every case, and no action fires while the header view is disabled.
 */
package wardrobe.header;

import touch.TouchDelegateBase;

import android.view.MotionEvent;
import android.view.View;

import com.ixtenix.talkingfriends.gui.view.wardrobe.offers.WardrobeAction;
import com.ixtenix.talkingfriends.gui.view.wardrobe.offers.view.WardrobeHeaderView;

import app.statemachine.StateMachine;

public final class WardrobeHeaderClickListener extends TouchDelegateBase {

    public final WardrobeHeaderView headerView;
    public final StateMachine listener;
    public final int actionIndex;

    public WardrobeHeaderClickListener(WardrobeHeaderView headerView, StateMachine listener, int actionIndex) {
        super();
        this.actionIndex = actionIndex;
        this.headerView = headerView;
        this.listener = listener;
    }

    @Override
    public final void handleTouch(View view, MotionEvent event) {
        // For example actionIndex 2, or -1, falls to the default branch.
        switch (actionIndex) {
            case 0:
                super.handleTouch(view, event);
                if (headerView.isEnabled()) {
                    // currentAction is read at touch time, so it follows whatever the header view
                    // holds then.
                    this.listener.fireAction(headerView.currentAction);
                    return;
                }
                return;
            case 1:
                super.handleTouch(view, event);
                if (headerView.isEnabled()) {
                    this.listener.fireAction(WardrobeAction.BACK);
                    return;
                }
                return;
            default:
                super.handleTouch(view, event);
                if (headerView.isEnabled()) {
                    this.listener.fireAction(WardrobeAction.OPEN_BUY_GC);
                    return;
                }
                return;
        }
    }
}
