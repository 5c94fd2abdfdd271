package com.ixtenix.talkingfriends;

/**
 * The in-app review prompt of the activity; the video share panel asks for it when the game
 * screen comes back after a share (its event -1).
 */
public final class FriendsInAppReview {

    public void showReview() {
        // No file shows how the review is asked for.
    }
}
