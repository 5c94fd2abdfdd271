package hooks;

/**
 * The hook a playback session (app.playback2.PlaybackSession) keeps for its adapter. No caller
 * calls any of its members, so it declares none.
 */
public interface AdapterHook {
}
