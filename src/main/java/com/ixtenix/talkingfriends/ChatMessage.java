package com.ixtenix.talkingfriends;

import android.graphics.Bitmap;

/**
 * Plain data for one chat entry; fields are set directly.
 */
public final class ChatMessage {

    /**
     * What the entry shows; a reward bubble shows the amount and the reward icon.
     */
    public enum MessageType {
        REWARD_BUBBLE
    }

    public Bitmap avatar;
    public int order;
    public String text;
    public MessageType type;
    public boolean unread;
}
