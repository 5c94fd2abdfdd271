/*
 * Layout listener that feeds the view's new size to the game's ratio calculation while metrics is
 * unset.
 */
package com.ixtenix.talkingfriends;

import android.view.View;

public final class GameLayoutChangeListener implements View.OnLayoutChangeListener {

    public final FriendsBaseActivity game;

    public GameLayoutChangeListener(FriendsBaseActivity friendsBaseActivity) {
        this.game = friendsBaseActivity;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        FriendsBaseActivity friendsBaseActivity = this.game;
        if (friendsBaseActivity.metrics == null) {
            // Sizes come from the new bounds, e.g. left 0, right 1080, top 0, bottom 1920 gives
            // 1080 by 1920.
            friendsBaseActivity.calcRatio(right - left, bottom - top);
        }
    }
}
