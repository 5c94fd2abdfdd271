package app.tracker;

/**
 * Where in the gallery a video was chosen, as reported with a video selection.
 */
public enum VideoSelectionSource {
    PlayButton,
    Playlist
}
