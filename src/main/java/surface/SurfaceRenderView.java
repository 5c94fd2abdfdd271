/*
 * Hands a player the Surface of a SurfaceView. The holder callbacks copy the holder's surface into
 * the field on create and on change and clear it on destroy, so provide() returns null outside
 * that span.
 */
package surface;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import app.http.MultiPurposeHelper;

/**
 * SurfaceView form of the render surface. It is registered as its own holder callback and keeps
 * the current surface while it exists.
 */
public final class SurfaceRenderView extends SurfaceView implements RenderSurface, SurfaceProvider, SurfaceHolder.Callback {
    public MultiPurposeHelper listener;
    public android.view.Surface surface;

    public SurfaceRenderView(Context context) {
        super(context);
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public final android.view.Surface provide() {
        return this.surface;
    }

    @Override
    public final void setListener(MultiPurposeHelper listener) {
        this.listener = listener;
    }

    @Override
    public final void release() {
        getHolder().removeCallback(this);
        // This is cleared after the callback is removed, so provide() gives null from here on,
        // even while the holder's surface still exists.
        this.surface = null;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        this.surface = holder.getSurface();
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // It is read again on each change, so the field follows the holder's surface.
        this.surface = holder.getSurface();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        this.surface = null;
    }
}
