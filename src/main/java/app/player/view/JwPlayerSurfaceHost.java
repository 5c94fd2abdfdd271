/*
 * Manages the video render view placed inside a JW Player view. attachSurface builds an
 * aspect-ratio layout holding a texture or surface render view with a black cover over it, and
 * inserts it among the player view's children in place of the earlier layout. detachSurface
 * releases the render view and posts a PlayerViewTask that removes the layout. The render view
 * reports its events to layoutTask, and the posted tasks read aspectLayout when they run.
 */
package app.player.view;

import app.http.MultiPurposeHelper;
import app.player2.PlayerStateTracker;
import control.PlayerControl;
import surface.RenderSurface;
import surface.SurfaceRenderView;
import surface.TextureRenderView;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.media3.ui.AspectRatioFrameLayout;

import com.jwplayer.pub.view.JWPlayerView;

import java.util.concurrent.CountDownLatch;

public final class JwPlayerSurfaceHost {

    public PlayerControl config;
    public final Context context;
    public final JWPlayerView playerView;
    public final Handler handler;
    public final PlayerStateTracker events;
    /**
     * Built with this host and kind 13, and installed by attachSurface as the listener of each new
     * render view.
     */
    public final MultiPurposeHelper layoutTask = new MultiPurposeHelper(this, 13);
    public AspectRatioFrameLayout aspectLayout;
    public View surfaceView;
    public View blackCover;
    public boolean isReady;
    public CountDownLatch latch;
    /**
     * When true, attachSurface leaves the new layout visible even if asked to hide it, and
     * detachSurface sets it back to false.
     */
    public boolean keepHidden = false;
    public int containerIndex = -1;

    public JwPlayerSurfaceHost(Context context,
                               JWPlayerView jWPlayerView,
                               Handler handler,
                               PlayerStateTracker PlayerEvents) {
        this.context = context;
        this.playerView = jWPlayerView;
        this.handler = handler;
        this.events = PlayerEvents;
    }

    // Replaces the aspect-ratio layout with a new one holding a texture or surface view and a black cover,
    // inserted right after the last AspectRatioFrameLayout child of the player view.
    public static void attachSurface(JwPlayerSurfaceHost surfaceHost, boolean useTextureView, boolean hideByDefault) {
        int lastIndex = -1;
        // -1 is MATCH_PARENT for both sizes and 17 is Gravity.CENTER. The layout, the render view
        // and the cover all share this one params object.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = 17;
        AspectRatioFrameLayout aspectRatioFrameLayout = surfaceHost.aspectLayout;
        ViewGroup container = surfaceHost.playerView;
        // The previous layout leaves the player view before its replacement is built, so repeated
        // attaches do not stack layouts.
        container.removeView(aspectRatioFrameLayout);
        Context context = surfaceHost.context;
        surfaceHost.aspectLayout = new AspectRatioFrameLayout(context);
        surfaceHost.aspectLayout.setLayoutParams(layoutParams);
        View view;
        RenderSurface renderSurface;
        if (useTextureView) {
            TextureRenderView textureView = new TextureRenderView(context, null, 0, 0);
            // Each view registers itself for its own surface events: the texture view as its
            // texture listener, and the surface view as its holder callback.
            textureView.setSurfaceTextureListener(textureView);
            view = textureView;
            renderSurface = textureView;
        } else {
            SurfaceRenderView renderView = new SurfaceRenderView(context);
            renderView.getHolder().addCallback(renderView);
            view = renderView;
            renderSurface = renderView;
        }
        surfaceHost.surfaceView = view;
        renderSurface.getView().setLayoutParams(layoutParams);
        ((RenderSurface) surfaceHost.surfaceView).setListener(surfaceHost.layoutTask);
        surfaceHost.blackCover = new View(context);
        // -16777216 is 0xFF000000, opaque black. The cover is added after the render view, so it
        // is drawn over it.
        surfaceHost.blackCover.setBackgroundColor(-16777216);
        surfaceHost.blackCover.setLayoutParams(layoutParams);
        surfaceHost.aspectLayout.addView(((RenderSurface) surfaceHost.surfaceView).getView());
        surfaceHost.aspectLayout.addView(surfaceHost.blackCover);
        // Finds the last AspectRatioFrameLayout child still in the container. For example,
        // children [A, ratio, B] give lastIndex 1 and insertion at 2, and with no such child
        // lastIndex stays -1, so the new layout goes in at index 0.
        for (int index = 0; index < container.getChildCount(); index++) {
            if (container.getChildAt(index) instanceof AspectRatioFrameLayout) {
                lastIndex = index;
            }
        }
        if (hideByDefault && !surfaceHost.keepHidden) {
            surfaceHost.aspectLayout.setVisibility(View.GONE);
        }
        container.addView(surfaceHost.aspectLayout, lastIndex + 1);
    }

    public final void detachSurface() {
        // Clearing this lets a later attachSurface with hideByDefault hide the new layout again.
        this.keepHidden = false;
        if (this.surfaceView != null) {
            ((RenderSurface) this.surfaceView).setListener(null);
            ((RenderSurface) this.surfaceView).release();
            this.aspectLayout.removeView(((RenderSurface) this.surfaceView).getView());
            this.surfaceView = null;
        }
        // Removal is posted to the handler rather than done here, and the task reads aspectLayout
        // only when it runs.
        this.handler.post(new PlayerViewTask(this, 1));
    }
}
