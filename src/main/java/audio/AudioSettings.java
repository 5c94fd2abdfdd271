package audio;

/**
 * Settings of the voice effect that the audio thread hands to its sample processor; a pitch of 1.0
 * leaves the voice as it was recorded.
 */
public final class AudioSettings {
    public final float pitch;

    public AudioSettings(float pitch) {
        this.pitch = pitch;
    }
}
