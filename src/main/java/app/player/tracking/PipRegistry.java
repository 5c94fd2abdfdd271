package app.player.tracking;

/**
 * The registry of picture-in-picture players that PictureInPictureController keeps; nothing is
 * called on it yet.
 */
public final class PipRegistry {
}
