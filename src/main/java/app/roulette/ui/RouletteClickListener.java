/*
 * Touch handler that acts on one kind of view per mode. It fires a state machine action only when
 * the view is enabled and checkAndOpenDialog returns no dialog. The target and listener fields
 * change meaning with mode, so each constructor must pair a mode with matching types.
 */
package app.roulette.ui;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import app.statemachine.StateMachine;

import com.ixtenix.talkingfriends.FriendsBaseActivity;
import com.ixtenix.talkingfriends.gui.view.sharinglist.ImageSharingAction;
import com.ixtenix.talkingfriends.gui.view.wardrobe.offers.WardrobeAction;
import com.ixtenix.talkingfriends.gui.view.wardrobe.view.WardrobeItemButtonsLineView;
import com.ixtenix.talkingfriends.view.roulette.RouletteAction;
import com.ixtenix.talkingfriends.view.roulette.view.RouletteView;
import com.ixtenix.talkingginger.toothpaste.buy.ToothPasteBuyItemView;

import sharing.ImageSharingView;
import sharing.SharingItem;

/**
 * Mode 0 closes the roulette, 1 buys a toothpaste item, and 2 reports a sharing item. Any other
 * mode installs a wardrobe addon. Every branch runs super.handleTouch first.
 */
public final class RouletteClickListener extends touch.TouchDelegateBase
{
    public final int mode;
    public final Object target;
    /**
     * Not final: besides a StateMachine or a SharingItem, it holds the dialog that the default
     * mode gets back from checkAndOpenDialog, so later touches can check whether that dialog is
     * still showing.
     */
    public Object listener;

    /**
     * Mode 0 constructor: the state machine receives CLOSE when the roulette is touched.
     */
    public RouletteClickListener(RouletteView rouletteView, StateMachine stateMachine)
    {
        super();
        this.mode=0;
        target=rouletteView;
        listener=stateMachine;
    }

    /**
     * Mode 3 constructor. listener starts null, so no dialog blocks the first touch.
     */
    public RouletteClickListener(WardrobeItemButtonsLineView buttonsLineView)
    {
        super(true);
        this.mode=3;
        target=buttonsLineView;
    }

    public RouletteClickListener(int mode, Object target, Object listener)
    {
        super(null);
        this.mode=mode;
        this.target=target;
        this.listener=listener;
    }

    @Override
    public final void handleTouch(View v, MotionEvent event)
    {
        switch(mode)
        {
            case 0:
            {

                super.handleTouch(v,event);
                RouletteView rouletteView=(RouletteView)target;
                // CLOSE fires only once backgroundImage is set.
                if(rouletteView.backgroundImage!=null)
                {
                    StateMachine stateMachine=(StateMachine)listener;
                    stateMachine.fireAction(RouletteAction.CLOSE);
                }
                break;
            }

            case 1:
            {

                super.handleTouch(v,event);
                ToothPasteBuyItemView itemView=(ToothPasteBuyItemView)target;
                if(itemView.isEnabled())
                {
                    // Some kinds call checkAndOpenDialog first, and a non-null result stops the
                    // purchase before BUY_GC_ITEM fires. Kinds not listed go straight to firing.
                    switch(itemView.item.kind)
                    {
                        case FACEBOOK_LIKE:
                        case OFFERWALL:
                        {

                            FriendsBaseActivity activity = (FriendsBaseActivity) itemView.getContext();
                            if (activity.checkAndOpenDialog(-9) != null)
                            {
                                return;
                            }

                            break;
                        }

                        case SMALL:
                        case MEDIUM:
                        case BIG:
                        case INFINITY:
                        case UNLOCK:
                        {

                            // Paid kinds check two dialog codes in turn, -11 then -14, and the
                            // first one that returns a dialog ends the touch.
                            FriendsBaseActivity activity = (FriendsBaseActivity) itemView.getContext();
                            if (activity.checkAndOpenDialog(-11) != null)
                            {
                                return;
                            }
                            FriendsBaseActivity otherActivity = (FriendsBaseActivity) itemView.getContext();
                            if (otherActivity.checkAndOpenDialog(-14) != null)
                            {
                                return;
                            }
                            break;
                        }

                        default:
                        {
                            break;
                        }
                    }

                    ((StateMachine)listener).fireActionWithData(WardrobeAction.BUY_GC_ITEM,itemView.item);
                }

                break;
            }

            case 2:
            {

                super.handleTouch(v,event);

                ImageSharingView sharingView=(ImageSharingView)target;
                // Here the touched view v, not the sharing view, decides whether the action fires,
                // and listener carries the SharingItem passed as data.
                if(v.isEnabled())
                {
                    sharingView.actionReporter.fireActionWithData(ImageSharingAction.BUTTON_DEFAULT,((SharingItem)listener));
                }

                break;
            }

            default:
            {

                super.handleTouch(v,event);

                WardrobeItemButtonsLineView buttonsLineView=(WardrobeItemButtonsLineView)target;

                // Proceeds only when the line and its buy button are enabled and no earlier dialog
                // kept in listener is still showing.
                if(buttonsLineView.isEnabled()&&buttonsLineView.buyButton.isEnabled()&&(listener==null||!((Dialog)listener).isShowing()))
                {

                    FriendsBaseActivity activity=(FriendsBaseActivity)buttonsLineView.getContext();
                    listener=activity.checkAndOpenDialog(-9);
                    if(listener==null)
                    {
                        // Disabling the buy button before firing INSTALL_ADDON makes later touches
                        // fail the guard above until the button is enabled again.
                        buttonsLineView.buyButton.setEnabled(false);
                        WardrobeAction addon=WardrobeAction.INSTALL_ADDON;
                        StateMachine stateMachine=buttonsLineView.stateManager;
                        stateMachine.fireActionWithData(addon,null);
                    }

                }
                break;
            }
        }

    }
}
