package app.ads.config;

/**
 * Whether the player may share to other apps; the image share panel leaves only its gallery
 * button working when not.
 */
public final class SharingSettings {
    public final boolean enabled;

    public SharingSettings(boolean enabled) {
        this.enabled = enabled;
    }
}
