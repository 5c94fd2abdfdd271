/*
 * Applies a ratio to the host's aspect-ratio layout and sets one of two media3 resize modes, where
 * 0 is FIT and 4 is ZOOM.
 */
package app.player.view;

// Applies the aspect ratio; mode 0 uses resize mode 0, any other mode uses resize mode 4.
public final class AspectRatioTask implements Runnable {

    public final int mode;
    public final JwPlayerSurfaceHost host;
    public final float aspectRatio;

    public AspectRatioTask(JwPlayerSurfaceHost host, float aspectRatio, int mode) {
        this.mode = mode;
        this.host = host;
        this.aspectRatio = aspectRatio;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                JwPlayerSurfaceHost host = this.host;
                // aspectLayout is read when the task runs, not when it is built, so a layout
                // swapped in after posting is the one changed.
                host.aspectLayout.setAspectRatio(aspectRatio);
                host.aspectLayout.setResizeMode(0);
                return;
            default:
                JwPlayerSurfaceHost host2 = this.host;
                host2.aspectLayout.setAspectRatio(aspectRatio);
                host2.aspectLayout.setResizeMode(4);
                return;
        }
    }
}
