package app.sharing;

import dialog.TransitionState;

/**
 * A sub-panel of the video share panel (its recordAction), which the game makes the active one
 * before it shares without a resolved app. No file shows its views or the icon it shows, so it
 * has none and keeps the inherited behaviour.
 */
public final class AppInfo extends TransitionState {

    public final VideoSharePanel panel;

    public AppInfo(VideoSharePanel panel) {
        super(0);
        this.panel = panel;
    }
}
