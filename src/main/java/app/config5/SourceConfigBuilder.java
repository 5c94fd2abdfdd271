/*
 * Builder for SourceConfig; setConfig stores the settings and returns this, typed as
 * ConfigBuilder, for chaining before build.
 */
package app.config5;

import androidx.annotation.NonNull;

public final class SourceConfigBuilder extends ConfigBuilder {

    public String url;

    public final ConfigBuilder setConfig(@NonNull PlayerSettings settings) {
        this.settings = settings;
        return this;
    }

    @Override
    public final M4.AbstractConfig build() {
        return new SourceConfig(this, (byte) 0);
    }
}
