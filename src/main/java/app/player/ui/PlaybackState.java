/*
 * Lists the player states, from unset and idle through error and complete.
 */
package app.player.ui;

public enum PlaybackState {
  UNSET,
  IDLE,
  LOADING,
  PLAYING,
  PAUSED,
  ERROR,
  COMPLETE,
}
