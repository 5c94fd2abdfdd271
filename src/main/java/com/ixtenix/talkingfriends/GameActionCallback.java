/*
 * Kotlin no-argument callback whose kind picks one of four actions on the game activity; kind 0
 * and the default return Unit, while kinds 1 and 2 return null.
 */
package com.ixtenix.talkingfriends;

import scenes.Scene;

public final class GameActionCallback implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final FriendsBaseActivity game;

    public GameActionCallback(FriendsBaseActivity friendsBaseActivity, int kind) {
        this.kind = kind;
        this.game = friendsBaseActivity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                FriendsBaseActivity friendsBaseActivity = this.game;
                // Kind 0 does nothing while the app is paused; otherwise the banner shows unless
                // navigation is visible, and the game soft-resumes unless a fullscreen overlay is
                // open.
                if (!friendsBaseActivity.appPaused) {
                    if (!friendsBaseActivity.friendsNavigation.visible) {
                        friendsBaseActivity.bannerAd.showBanner();
                    }
                    if (!friendsBaseActivity.isFullscreenGameOverlayOpen()) {
                        friendsBaseActivity.softResume();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Scene scene = this.game.scene;
                scene.changeState(scene.lastState);
                return null;
            }
            case 2: {
                this.game.onOfflineBannerClicked();
                return null;
            }
            default:
                // Any other kind loads the game on a new thread through StartupRunnable kind 2,
                // which hands onGameLoaded back to the UI thread.
                Thread thread = new Thread(new StartupRunnable(this.game, 2));
                thread.start();
                return kotlin.Unit.INSTANCE;
        }
    }

}
