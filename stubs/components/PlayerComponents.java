package components;

/**
 * Stand-in for a JW Player internal: the web player's components, among them the source of the
 * player's events.
 */
public class PlayerComponents {
    public Object eventSource;
}
