/*
 * Builds the script text for an MRAID audio volume change, with the stored volume as the call's
 * argument.
 */
package app.mraid;

public final class AudioVolumeChangeEvent extends MraidScript {
    public final int volume;

    public AudioVolumeChangeEvent(int i) {
        super(null);
        this.volume = i;
    }

    @Override // app.mraid.MraidScript
    public final String toScript() {
        StringBuilder sb = new StringBuilder("mraid.fireAudioVolumeChangeEvent(");
        return U4.c.r(sb, this.volume, ')');
    }
}
