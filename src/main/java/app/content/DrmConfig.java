package app.content;

/**
 * The DRM settings a player config carries; nothing reads them yet.
 */
public final class DrmConfig {
}
