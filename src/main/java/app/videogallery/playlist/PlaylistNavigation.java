/*
 * Holds one static PlaylistNavigationActions instance, Companion, created with a null argument.
 */
package app.videogallery.playlist;

public abstract class PlaylistNavigation {
    public static final PlaylistNavigationActions Companion = new PlaylistNavigationActions(null);
}
