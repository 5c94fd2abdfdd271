package app.time;

import com.ixtenix.felis.core.session.Session;

/**
 * Keeps the scene the current session is in.
 */
public interface SessionTracker {
    void setScene(Session.Scene scene);
}
