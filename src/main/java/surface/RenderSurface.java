package surface;

import android.view.View;

import app.http.MultiPurposeHelper;

/**
 * A view the player renders into: a SurfaceView or a TextureView. The host places getView() in its
 * layout, hands it a listener and releases it when the surface is taken down.
 */
public interface RenderSurface {
    View getView();

    void setListener(MultiPurposeHelper listener);

    void release();
}
