package analytics.events;

/**
 * What {@link EventSender} reports: the name it records the event under.
 */
public final class EventPayload {
    public final String name;

    public EventPayload(String name) {
        this.name = name;
    }
}
