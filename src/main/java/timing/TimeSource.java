package timing;

/**
 * The clock a playback session (app.playback2.PlaybackSession) keeps. No caller reads the time
 * through it yet, so it declares no members.
 */
public interface TimeSource {
}
