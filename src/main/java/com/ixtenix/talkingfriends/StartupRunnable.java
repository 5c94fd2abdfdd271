/*
 * Runnable whose kind picks a startup step for the game activity, with the steps handing work
 * between threads.
 */
package com.ixtenix.talkingfriends;

import appsettings.AppSettings;

import app.gui.ViewHolder;

import recorder.RecorderConfig;

import renderer.SoundRegistry;

import threading.MainThread;

public final class StartupRunnable implements Runnable {

    public final int kind;
    public final FriendsBaseActivity game;

    public StartupRunnable(FriendsBaseActivity friendsBaseActivity, int kind) {
        this.kind = kind;
        this.game = friendsBaseActivity;
    }

    @Override
    public final void run() {
        FriendsBaseActivity friendsBaseActivity = this.game;
        switch (kind) {
            case 0:
                FriendsBaseActivity friendsBaseActivity2 = friendsBaseActivity;
                // Kind 0 builds the recorder menu and the recorder button holder; kind 1 posts it
                // to the main thread.
                friendsBaseActivity2.recorderMenuView = new FriendsRecorderMenu(friendsBaseActivity2, friendsBaseActivity2, friendsBaseActivity2.landscape, friendsBaseActivity2.getBannerLocation());
                friendsBaseActivity2.recorderButtonManager = new ViewHolder(friendsBaseActivity2);
                return;
            case 1: {
                AppSettings settings = SoundRegistry.settings;
                // The recorder UI is built only when recording is enabled.
                if (RecorderConfig.enabled) {
                    MainThread.post(new StartupRunnable(friendsBaseActivity, 0));
                }
                return;
            }
            default:
                // The default kind loads assets and then the game on the calling thread, which
                // GameActionCallback starts for it; onGameLoaded runs on the UI thread once both
                // finish.
                friendsBaseActivity.loadAssetList();
                friendsBaseActivity.loadGame();
                friendsBaseActivity.runOnUiThread(friendsBaseActivity::onGameLoaded);
                return;
        }
    }
}
