package x5;

/**
 * Stand-in for a JW Player internal: the hub for player and time events.
 */
public class PlayerEventHub extends EventHub {
}
