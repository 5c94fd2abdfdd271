/*
 * Wraps a TextureView's SurfaceTexture in a Surface that this view creates and owns. A Surface is
 * made when the texture becomes available and freed when the texture is destroyed or the view is
 * released. releaseSurface() is the one place that frees it.
 */
package surface;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import app.http.MultiPurposeHelper;

/**
 * TextureView form of the render surface. It is registered as its own texture listener and wraps
 * the texture in a Surface while the texture is available.
 */
public final class TextureRenderView extends TextureView implements RenderSurface, SurfaceProvider, TextureView.SurfaceTextureListener {
    public MultiPurposeHelper listener;
    public Surface surface;

    public TextureRenderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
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
        // The listener is detached first, so a late availability callback cannot create a new
        // Surface after release.
        setSurfaceTextureListener(null);
        releaseSurface();
    }

    /**
     * It checks for null and clears the field after releasing, so a second call does nothing and
     * the Surface is freed only once.
     */
    private void releaseSurface() {
        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // Any Surface left from an earlier texture is freed before the new one is wrapped, so it
        // does not leak.
        releaseSurface();
        this.surface = new Surface(texture);
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        releaseSurface();
        // Returning true lets TextureView release the texture itself, and this view keeps no
        // reference to it.
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
