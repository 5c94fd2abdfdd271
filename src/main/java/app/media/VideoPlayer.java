package app.media;

/**
 * A content video player as the ad SDK's progress provider reads it; times are in milliseconds.
 */
public interface VideoPlayer {
    long duration();

    long currentPosition();
}
