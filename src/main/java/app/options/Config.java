package app.options;

/**
 * A player options config, built from a ConfigBuilder.
 */
public final class Config {
    public Config(ConfigBuilder builder) {
    }
}
