/*
 * A play-sequence entry: a frame name plus an optional sound, given either by name or as a ready
 * clip.
 */
package app.animation;

import app.audio.PlainSoundClip;

final public class FrameEntry {

    public String frameName;
    public String sound;
    public PlainSoundClip decoder;
    public int repeat;

    @Override
    public final String toString() {
        return frameName;
    }

}
