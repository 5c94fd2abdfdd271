package app.player.tracking;

/**
 * The lifecycle tracker that PictureInPictureController keeps; nothing is called on it yet.
 */
public final class InterstitialAdapter {
}
