/*
 * Video share panel for the game that tells the activity when it is shown or hidden.
 */
package com.ixtenix.talkingfriends;

import android.app.Activity;

import app.gui.BannerLocation;

import scenes.Scene;

import app.sharing.VideoSharePanel;

public final class FriendsRecorderMenu extends VideoSharePanel {

    public final FriendsBaseActivity game;

    public FriendsRecorderMenu(FriendsBaseActivity friendsBaseActivity, Activity activity, boolean landscape, BannerLocation bannerLocation) {
        super(activity, landscape, bannerLocation);
        this.game = friendsBaseActivity;
    }

    @Override
    public final synchronized void deactivate() {
        super.deactivate();
        // The game hears of the hiding only after the panel has deactivated.
        this.game.onRecorderMenuHidden();
    }

    @Override
    public final synchronized boolean tryActivate() {
        boolean shown = super.tryActivate();
        FriendsBaseActivity friendsBaseActivity = this.game;
        // The game is told and the scene moves to recorderMenu whatever super.tryActivate
        // returned; that result is only passed back.
        friendsBaseActivity.onRecorderMenuShown();
        Scene scene = friendsBaseActivity.scene;
        scene.changeState("recorderMenu");
        return shown;
    }

}
