package app.imageloader;

import ae.Q_2;

/**
 * Source of the scope object used by an image request.
 */
public interface ScopeProvider {
    Q_2 getScope();
}
