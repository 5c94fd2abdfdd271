/*
 * Touch handler for one button of the wardrobe item buttons line, chosen by buttonIndex. When the
 * touch is released, it fires the matching WardrobeAction through the line's state manager.
 * Indexes 0 to 4 map to buy, update, install, recycle and equip, and any other index is treated as
 * share. An action fires only when both the line and that button are enabled, and share also needs
 * its button to be shown. The button is disabled before the action fires, so further releases do
 * nothing until something re-enables it.
 */
package seltero;

import android.view.MotionEvent;
import android.view.View;

import com.ixtenix.talkingfriends.gui.view.wardrobe.offers.WardrobeAction;
import com.ixtenix.talkingfriends.gui.view.wardrobe.view.WardrobeItemButtonsLineView;

import touch.TouchDelegateBase;

/** Triggers the wardrobe action of one item button when the touch is released. */
public final class WardrobeButtonTouchListener extends TouchDelegateBase {

    /**
     * Values 0 to 4 choose a specific button. Every other value, including negative ones, falls to
     * the share branch.
     */
    public final int buttonIndex;
    public final WardrobeItemButtonsLineView buttonsLine;

    public WardrobeButtonTouchListener(WardrobeItemButtonsLineView wardrobeItemButtonsLineView, int i) {
        // Passes true to the base touch handler.
        super(true);
        this.buttonIndex = i;
        this.buttonsLine = wardrobeItemButtonsLineView;
    }

    @Override
    public final void onRelease(View view, MotionEvent motionEvent) {
        // Every branch calls the base onRelease first, whether or not the action then fires.
        switch (this.buttonIndex) {
            case 0:
                super.onRelease(view, motionEvent);
                WardrobeItemButtonsLineView wardrobeItemButtonsLineView = this.buttonsLine;
                if (wardrobeItemButtonsLineView.isEnabled() && wardrobeItemButtonsLineView.buyButton.isEnabled()) {
                    wardrobeItemButtonsLineView.buyButton.setEnabled(false);
                    wardrobeItemButtonsLineView.stateManager.fireActionWithData(WardrobeAction.BUY_ADDON, null);
                    return;
                }
                return;
            case 1:
                super.onRelease(view, motionEvent);
                WardrobeItemButtonsLineView wardrobeItemButtonsLineView2 = this.buttonsLine;
                if (wardrobeItemButtonsLineView2.isEnabled() && wardrobeItemButtonsLineView2.updateButton.isEnabled()) {
                    wardrobeItemButtonsLineView2.updateButton.setEnabled(false);
                    wardrobeItemButtonsLineView2.stateManager.fireActionWithData(WardrobeAction.UPDATE_ADDON, null);
                    return;
                }
                return;
            case 2:
                super.onRelease(view, motionEvent);
                WardrobeItemButtonsLineView wardrobeItemButtonsLineView3 = this.buttonsLine;
                if (wardrobeItemButtonsLineView3.isEnabled() && wardrobeItemButtonsLineView3.installButton.isEnabled()) {
                    wardrobeItemButtonsLineView3.installButton.setEnabled(false);
                    wardrobeItemButtonsLineView3.stateManager.fireActionWithData(WardrobeAction.INSTALL_ADDON, null);
                    return;
                }
                return;
            case 3:
                super.onRelease(view, motionEvent);
                WardrobeItemButtonsLineView wardrobeItemButtonsLineView4 = this.buttonsLine;
                // The recycle button fires UNEQUIP_ADDON, not a recycle action.
                if (wardrobeItemButtonsLineView4.isEnabled() && wardrobeItemButtonsLineView4.recycleButton.isEnabled()) {
                    wardrobeItemButtonsLineView4.recycleButton.setEnabled(false);
                    wardrobeItemButtonsLineView4.stateManager.fireActionWithData(WardrobeAction.UNEQUIP_ADDON, null);
                    return;
                }
                return;
            case 4:
                super.onRelease(view, motionEvent);
                WardrobeItemButtonsLineView wardrobeItemButtonsLineView5 = this.buttonsLine;
                if (wardrobeItemButtonsLineView5.isEnabled() && wardrobeItemButtonsLineView5.equipButton.isEnabled()) {
                    wardrobeItemButtonsLineView5.equipButton.setEnabled(false);
                    wardrobeItemButtonsLineView5.stateManager.fireActionWithData(WardrobeAction.EQUIP_ADDON, null);
                    return;
                }
                return;
            default:
                super.onRelease(view, motionEvent);
                WardrobeItemButtonsLineView wardrobeItemButtonsLineView6 = this.buttonsLine;
                // isShown() is false when the button or any ancestor is not visible. A hidden
                // share button therefore never fires, even when it is enabled.
                if (wardrobeItemButtonsLineView6.isEnabled() && wardrobeItemButtonsLineView6.shareButton.isEnabled() && wardrobeItemButtonsLineView6.shareButton.isShown()) {
                    wardrobeItemButtonsLineView6.shareButton.setEnabled(false);
                    wardrobeItemButtonsLineView6.stateManager.fireActionWithData(WardrobeAction.SHARE_ADDON, null);
                    return;
                }
                return;
        }
    }

    /**
     * Passes no flag to the base class, so the base class's no-argument constructor decides its
     * settings. Apart from that, it matches the two-argument constructor.
     */
    public WardrobeButtonTouchListener(WardrobeItemButtonsLineView wardrobeItemButtonsLineView, int i, boolean z) {
        this.buttonIndex = i;
        this.buttonsLine = wardrobeItemButtonsLineView;
    }
}
