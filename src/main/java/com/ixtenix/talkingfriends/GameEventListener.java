/*
 * Game listener that only holds the game activity; it adds no methods.
 */
package com.ixtenix.talkingfriends;

import events.GameListener;

public final class GameEventListener implements GameListener {

    public final FriendsBaseActivity game;

    public GameEventListener(FriendsBaseActivity friendsBaseActivity) {
        this.game = friendsBaseActivity;
    }
}
