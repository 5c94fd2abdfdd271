package com.ixtenix.talkingfriends;

import android.graphics.Bitmap;

/**
 * Plain data for one chat entry; fields are set directly.
 */
public final class ChatMessage {

    public Bitmap avatar;
    public int order;
    public String text;
    public MsgElt.MessageType type;
    public boolean unread;
}
