package plugins;

/**
 * An optional plug-in of the ad component, looked up like a service; the app bundles none, so the
 * lookup (ad.factory.NullServiceProvider) gives null.
 */
public interface Plugin {
}
