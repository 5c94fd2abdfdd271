package ads.session;

/**
 * The base of an ad unit's tracking session: errors of the unit are reported to it.
 */
public abstract class SessionBase {

    public void reportError(Object unit, String message) {
        // No file shows where a session's errors go.
    }
}
