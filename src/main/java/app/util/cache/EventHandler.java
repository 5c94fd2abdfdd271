package app.util.cache;

import app.events.StateEvent;
import app.events.StatusEvent;
import app.events.UpdateEvent;

/**
 * Takes the state, status and update events posted to it.
 */
public interface EventHandler {
    void handleStateEvent(StateEvent event);

    void handleStatusEvent(StatusEvent event);

    void handleUpdateEvent(UpdateEvent event);
}
