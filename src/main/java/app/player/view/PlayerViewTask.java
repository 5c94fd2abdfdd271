/*
 * A task posted for a JwPlayerSurfaceHost that either switches its current aspect-ratio layout to
 * resize mode 3, which is FILL in media3, or removes that layout.
 */
package app.player.view;

import androidx.media3.ui.AspectRatioFrameLayout;

// Mode 0 sets resize mode 3; any other mode removes the aspect-ratio layout from the player view.
public final class PlayerViewTask implements Runnable {

    public final int mode;
    public final JwPlayerSurfaceHost host;

    public PlayerViewTask(JwPlayerSurfaceHost host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // This branch has no null check, so it needs attachSurface to have built a layout
                // first.
                host.aspectLayout.setResizeMode(3);
                return;
            default:
                JwPlayerSurfaceHost host = this.host;
                AspectRatioFrameLayout aspectRatioFrameLayout = host.aspectLayout;
                // The null check lets removal run even when no layout was ever attached.
                if (aspectRatioFrameLayout != null) {
                    host.playerView.removeView(aspectRatioFrameLayout);
                    return;
                }
                return;
        }
    }
}
