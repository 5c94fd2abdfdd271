package app.player.config;

/**
 * The picture-in-picture settings handed to PictureInPictureController; it reads none of them
 * yet.
 */
public final class PipConfig {
}
