/*
 * Lists every action the wardrobe screens can send to the state machine as a StateAction; @Keep
 * stops code shrinking from removing or renaming these constants.
 */
package com.ixtenix.talkingfriends.gui.view.wardrobe.offers;

import androidx.annotation.Keep;

import app.statemachine.StateAction;

@Keep
public enum WardrobeAction implements StateAction {

    FORWARD,
    FORWARD_CHILD,
    BACK,
    CLOSE,
    FORWARD_DIRECT,
    OPEN_CATEGORY,
    OPEN_ADDON,
    BUY_ADDON,
    INSTALL_ADDON,
    UPDATE_ADDON,
    EQUIP_ADDON,
    UNEQUIP_ADDON,
    RECYCLE_ADDON,
    SHARE_ADDON,
    OPEN_BUY_GC,
    OPEN_BUY_GC_CHILD,
    BUY_GC_ITEM,
    OPEN_OFFERS,
    OFFER_CLICK,
    OPEN_ITEM_URL,
    JUMP_TO_OFFERS
}
