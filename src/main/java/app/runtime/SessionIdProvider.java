package app.runtime;

/**
 * Knows the number of the app session that is running now.
 */
public interface SessionIdProvider {
    long getSessionId();
}
