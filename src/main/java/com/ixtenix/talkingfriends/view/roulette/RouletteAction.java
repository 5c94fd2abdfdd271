/*
 * Enumerates the actions that the roulette screen fires into its shared state machine.
 */
package com.ixtenix.talkingfriends.view.roulette;

import androidx.annotation.Keep;

import app.statemachine.StateAction;

@Keep
public enum RouletteAction implements StateAction {
    CLOSE, BACK, START, ROULETTE_STOPPED, SHOW_POPUP
}
