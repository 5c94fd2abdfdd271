package common;

/**
 * Where a compliance update's data came from: fetched from the server, or the copy bundled with the
 * app.
 */
public enum UpdateResult {
    REMOTE,
    LOCAL
}
