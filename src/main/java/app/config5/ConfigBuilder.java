/*
 * Builder base that carries PlayerSettings and sets the inherited type field to 2.
 */
package app.config5;

public abstract class ConfigBuilder extends M4.AbstractConfigBuilder {

    public PlayerSettings settings;

    public ConfigBuilder() {
        type = 2;
    }
}
