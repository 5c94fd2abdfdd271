// Stand-in for JW Player's playback control as its menus see it: the one call the project makes,
// resume(), goes to the player that owns the menu.
package com.jwplayer.ui.views;

public interface PlaybackControl {
    void resume();
}
