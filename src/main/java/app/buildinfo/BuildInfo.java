package app.buildinfo;

/**
 * The environment information as the welcome screen's component hands it out.
 */
public interface BuildInfo extends EnvironmentInfo {
}
