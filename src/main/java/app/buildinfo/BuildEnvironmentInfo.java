package app.buildinfo;

/**
 * Environment information seen from the build: the app id it reports.
 */
public interface BuildEnvironmentInfo extends EnvironmentInfo {
    String getAppId();
}
