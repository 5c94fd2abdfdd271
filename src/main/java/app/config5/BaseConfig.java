/*
 * Base for configs whose builders carry PlayerSettings; it copies them at construction.
 */
package app.config5;

public abstract class BaseConfig extends M4.AbstractConfig {

    public final PlayerSettings settings;

    public BaseConfig(ConfigBuilder builder) {
        super(builder);
        settings = builder.settings;
    }
}
