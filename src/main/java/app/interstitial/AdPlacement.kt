package app.interstitial

/**
 * Where the player is, as the video gallery's ads see it: back in the game, or on one of the
 * gallery's three screens. Transition ads and banners are placed by these.
 */
enum class AdPlacement {
    Game,
    ShowCase,
    Playlist,
    Player,
}
