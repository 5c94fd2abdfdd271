/*
 * Mutable builder; build copies its public media and settings fields into a new MediaConfig.
 */
package app.config5;

public final class MediaConfigBuilder extends M4.AbstractConfigBuilder {

    public V4.Media media;
    public PlayerSettings settings;

    @Override
    public final M4.AbstractConfig build() {
        return new MediaConfig(this);
    }
}
