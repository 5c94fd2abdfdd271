package app.popup;

import android.view.SurfaceHolder;

import renderer.RenderHolder;

/**
 * The renderer's optional preview thread on the game surface, started by attachSurface when the
 * holder is enabled and interrupted by releaseSurface.
 */
public final class PermissionPromptThread extends Thread {
    public final RenderHolder renderHolder;
    public final SurfaceHolder holder;

    public PermissionPromptThread(RenderHolder renderHolder, SurfaceHolder holder) {
        this.renderHolder = renderHolder;
        this.holder = holder;
    }

    @Override
    public void run() {
        // No file shows what the preview thread draws on the surface.
    }
}
