package app.player.events;

/**
 * Root of the player's listener interfaces (app.player.events2): it declares nothing, each
 * listener adds its one callback.
 */
public interface EventListener {
}
