package y5;

/**
 * Stand-in for a JW Player internal: the render events a player event hub (x5) takes listeners
 * for.
 */
public enum RenderEventType {
    FIRST_FRAME
}
