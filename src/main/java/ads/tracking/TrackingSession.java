package ads.tracking;

import ads.session.SessionBase;

/**
 * A tracking session that DispatchRunnable binds (kind 12) and reports errors to (kind 11, when an
 * ad unit was shown without views).
 */
public class TrackingSession extends SessionBase {

    public void bind(Object target) {
        // No file shows what binding the session attaches.
    }
}
