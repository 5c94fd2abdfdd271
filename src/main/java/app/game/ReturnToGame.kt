package app.game

import androidx.fragment.app.FragmentActivity

/**
 * Leaves the video gallery's screens for the game (InterstitialScreen, after the transition ad).
 * No file shows what the activity does for it, so it does nothing.
 */
fun FragmentActivity.returnToGame() {
}
