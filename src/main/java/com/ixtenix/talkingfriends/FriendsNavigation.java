package com.ixtenix.talkingfriends;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * State of the game wall the activity navigates to: whether its view is visible, whether it is
 * open over the game (popups then wait), and whether a navigation to it is under way.
 */
public final class FriendsNavigation {
    public volatile boolean visible;
    public volatile boolean open;
    public final AtomicBoolean inProgress = new AtomicBoolean(false);
}
