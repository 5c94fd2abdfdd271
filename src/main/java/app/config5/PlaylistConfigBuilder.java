/*
 * Collects a playlist and PlayerSettings; build hands this builder to a new PlaylistConfig.
 */
package app.config5;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class PlaylistConfigBuilder extends ConfigBuilder {

    public ArrayList playlist;

    public final ConfigBuilder setConfig(@NonNull PlayerSettings settings) {
        this.settings = settings;
        return this;
    }

    @Override
    public final M4.AbstractConfig build() {
        return new PlaylistConfig(this, (byte) 0);
    }
}
