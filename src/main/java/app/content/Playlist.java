package app.content;

/**
 * A playlist as the player's JSON reader gives it back from a parcel; nothing reads its values
 * yet.
 */
public final class Playlist {
}
