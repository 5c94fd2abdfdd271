package y5;

/**
 * Stand-in for a JW Player internal: the controller events a player event hub (x5) takes
 * listeners for.
 */
public enum ControllerEventType {
    CONTROLLER
}
