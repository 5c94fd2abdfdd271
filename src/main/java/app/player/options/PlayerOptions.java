package app.player.options;

/**
 * The player's options handed to PictureInPictureController; it reads none of them yet.
 */
public final class PlayerOptions {
}
