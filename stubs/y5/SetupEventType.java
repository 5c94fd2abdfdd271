package y5;

/**
 * Stand-in for a JW Player internal: the setup events a player event hub (x5) takes
 * listeners for.
 */
public enum SetupEventType {
    SETUP, SETUP_ERROR
}
