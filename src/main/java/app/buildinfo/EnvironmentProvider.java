package app.buildinfo;

/**
 * Supplies the environment pieces the components are built from, such as the
 * InstalledAppsProvider.
 */
public interface EnvironmentProvider extends javax.inject.Provider {
}
