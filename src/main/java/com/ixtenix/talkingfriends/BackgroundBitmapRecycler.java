/*
 * Releases the game's background bitmap and wakes a thread waiting on the shared lock.
 */
package com.ixtenix.talkingfriends;

import com.ixtenix.talkingginger.TalkingGingerApplication;

public final class BackgroundBitmapRecycler implements Runnable {

    public final FriendsBaseActivity game;
    public final Object lock;

    public BackgroundBitmapRecycler(FriendsBaseActivity friendsBaseActivity, Object obj) {
        this.game = friendsBaseActivity;
        this.lock = obj;
    }

    @Override
    public final void run() {
        // The view drops the bitmap first so it does not keep drawing one that is about to be
        // recycled; notify comes last, after the recycle.
        TalkingGingerApplication.imageView.setImageBitmap(null);
        this.game.backgroundBitmap.recycle();
        synchronized (this.lock) {
            this.lock.notify();
        }
    }

}
