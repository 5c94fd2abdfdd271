/*
 * A concrete SoundClip with no overrides; SoundLoader returns an empty one.
 */
package app.audio;

public class PlainSoundClip extends SoundClip {
   public PlainSoundClip() {
   }
}
