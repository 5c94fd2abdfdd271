/*
 * Holds one static ConfigProviderSingleton, made when this class initializes.
 */
package app.config3;

public abstract class ConfigHolder {

    public static final ConfigProviderSingleton INSTANCE_PROVIDER = new ConfigProviderSingleton();

}
