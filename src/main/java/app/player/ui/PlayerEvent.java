package app.player.ui;

/**
 * A player event as PlayerListener.handleEvent receives it; the events of app.player.events keep
 * the one they were made for.
 */
public interface PlayerEvent {
}
