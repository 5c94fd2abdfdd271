/*
 * Holds one UriFactoryProvider, created when the class loads and shared through this static field.
 */
package app.links;

public abstract class UriFactoryHolder {

    public static final UriFactoryProvider factory = new UriFactoryProvider();

}
