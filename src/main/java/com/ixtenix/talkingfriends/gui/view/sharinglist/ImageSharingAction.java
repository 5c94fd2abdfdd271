package com.ixtenix.talkingfriends.gui.view.sharinglist;

import androidx.annotation.Keep;

import app.statemachine.StateAction;

/**
 * What the image sharing screen asks of its state machine: open, share through a listed app or
 * the gallery button, close, or go back.
 */
@Keep
public enum ImageSharingAction implements StateAction {
    START,
    BUTTON_DEFAULT,
    BUTTON_HARDCODED_GALLERY,
    CLOSE,
    BACK
}
