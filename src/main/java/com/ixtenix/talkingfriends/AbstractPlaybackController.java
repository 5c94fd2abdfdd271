package com.ixtenix.talkingfriends;

/**
 * Base for playback controllers reporting seek, finish, play and ready state; the default
 * handleKey returns true for every code.
 */
public abstract class AbstractPlaybackController {

    public boolean active = false;

    public abstract boolean canSeek();

    public abstract boolean isFinished();

    public abstract boolean isPlaying();

    public abstract boolean isReady();

    public boolean handleKey(int code) {
        return true;
    }

}
