/*
 * Returns a new NotificationTracker on every call; it needs no dependencies.
 */
package ad.factory;

import app.di.ScopedProvider;
import app.notify.NotificationTracker;

public final class NotificationTrackerProvider implements ScopedProvider {
    @Override
    public Object get() {
        return new NotificationTracker();
    }
}
