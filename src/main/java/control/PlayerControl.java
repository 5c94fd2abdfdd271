package control;

import android.view.Surface;

/**
 * The player as its surface host sees it: it is handed the surface to render into once the host's
 * render view has one.
 */
public interface PlayerControl {
    void attachView(Surface surface);
}
