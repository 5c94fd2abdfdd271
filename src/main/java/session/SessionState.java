package session;

/**
 * Whether capping applies to the current session.
 */
public interface SessionState {
    boolean isCapped();
}
