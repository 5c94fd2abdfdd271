package app.sharing;

import dialog.TransitionState;

/**
 * The view handler a full-screen state (a promo banner, the video share panel) registers with the
 * game while it is active and unregisters when it is deactivated. panel is the state that owns it;
 * handled is cleared each time the share panel registers it.
 */
public final class AdTouchHandler {

    public final TransitionState panel;
    public boolean handled;

    public AdTouchHandler(TransitionState panel) {
        this.panel = panel;
    }
}
