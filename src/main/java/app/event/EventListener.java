/*
 * Callback that EventBus post invokes with the event id and its payload.
 */
package app.event;

public interface EventListener {
    void onEvent(int eventId, Object object);
}
