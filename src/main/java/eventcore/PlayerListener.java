package eventcore;

/**
 * Root of the listener types that the player's event types (app.player.events.PlayerEventType)
 * name; it declares nothing, each listener adds its own callback.
 */
public interface PlayerListener {
}
