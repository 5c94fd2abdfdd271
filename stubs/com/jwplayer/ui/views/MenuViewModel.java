// Stand-in for JW Player's menu view model (casting and chapters menus): shows or hides its menu
// view and carries the playback control that closing a menu may resume.
package com.jwplayer.ui.views;

import android.view.View;

public class MenuViewModel {
    public final View menu;
    public final PlaybackControl playbackControl;

    public MenuViewModel(View menu, PlaybackControl playbackControl) {
        this.menu = menu;
        this.playbackControl = playbackControl;
    }

    public void setMenuVisible(boolean visible) {
        menu.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
