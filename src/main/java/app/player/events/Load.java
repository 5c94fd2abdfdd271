package app.player.events;

/**
 * The event that LoadListener (app.player.events2) receives; its listeners read nothing from it.
 */
public final class Load {
}
