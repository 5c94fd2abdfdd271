package talbevio;

/**
 * How the news grid changes from one page of creatives to the next.
 */
public enum TransitionType {
    ROLL_RIGHT
}
