package app.player.events;

/**
 * The event that PositionListener (app.player.events2) receives; its listeners read nothing from it.
 */
public final class Position {
}
