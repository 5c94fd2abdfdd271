package events;

/**
 * Marks a listener of the game activity's events (GameEventListener).
 */
public interface GameListener {
}
