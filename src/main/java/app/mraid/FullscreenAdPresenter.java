/*
 * Drives one fullscreen MRAID ad inside a renderer activity. The message queue and renderer are
 * lazy and are created on first use: the queue comes from the ad tag's settings, and the renderer
 * from a DispatchTask bound to the lifecycle scope. start() places the renderer's web view in the
 * activity's container, loads content, arms the close-button toggle and installs the renderer's
 * two listeners. show() and close() both send message 6, destroy the renderer and finish the
 * activity.
 */
package app.mraid;

import com.ixtenix.talkingginger.R;

import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.fullscreen.FullscreenAd;

import app.fullscreen.LogTag;

import app.fullscreen.LogTags;

import app.fullscreen.MessageQueue;

import app.fullscreen.ToggleAdAction;

import app.navigation.DispatchTask;

import app.reflect.GlErrorChecker;

import com.ixtenix.inventory.renderer.common.AdTag;

import com.ixtenix.inventory.renderer.common.FullscreenRendererActivity;

public final class FullscreenAdPresenter implements FullscreenAd {
    public final AdTag adTag;
    public final FullscreenRendererActivity activity;
    public boolean active;
    public final boolean asksBeforeClosing;
    public final int layoutId;
    public final kotlin.Lazy messageQueue;
    /**
     * Starts false. Only the kind 1 runner sets it, and nothing here clears it, so once set it
     * stays true for this presenter.
     */
    public boolean ready;
    public final kotlin.Lazy renderer;
    public final ToggleAdAction toggleAction;

    public FullscreenAdPresenter(AdTag adTag, LifecycleCoroutineScope scope, FullscreenRendererActivity activity, ToggleAdAction toggleAdAction) {
        Nd.s.f(adTag, "adTag");
        Nd.s.f(scope, "scope");
        this.adTag = adTag;
        this.activity = activity;
        this.toggleAction = toggleAdAction;
        this.messageQueue = kotlin.LazyKt.lazy(new FullscreenActionRunner(this, 2));
        this.renderer = kotlin.LazyKt.lazy(new DispatchTask(10, this, scope));
        this.layoutId = 2131624163;
        // Rewarded ads ask before closing. They report ready only once the renderer's secondary listener
        // has fired.
        this.asksBeforeClosing = adTag.settings.rewarded;
        this.active = true;
    }

    public final MraidRenderer getAdView() {
        return (MraidRenderer) this.renderer.getValue();
    }

    @Override // app.fullscreen.FullscreenAd
    public final void attach(FullscreenRendererActivity activity) {
        // If start() has not created the renderer yet, this call creates it through the lazy.
        getAdView().resume();
        this.active = true;
    }

    @Override // app.fullscreen.FullscreenAd
    public final void close() {
        LogTag logTag = LogTags.Companion;
        ((MessageQueue) this.messageQueue.getValue()).send(6, null);
        // The order is fixed: message 6 is sent first, then the renderer is destroyed, then the
        // activity finishes. show() repeats these same steps.
        getAdView().destroy();
        this.activity.finish();
    }

    @Override // app.fullscreen.FullscreenAd
    public final int getState() {
        return this.layoutId;
    }

    @Override // app.fullscreen.FullscreenAd
    public final boolean asksBeforeClosing() {
        return this.asksBeforeClosing;
    }

    @Override // app.fullscreen.FullscreenAd
    public final boolean isMuted() {
        return this.active;
    }

    @Override // app.fullscreen.FullscreenAd
    public final boolean isReady() {
        return !this.adTag.settings.rewarded ? true : this.ready;
    }

    @Override // app.fullscreen.FullscreenAd
    public final void onPause() {
        getAdView().pause();
        this.active = false;
    }

    @Override // app.fullscreen.FullscreenAd
    public final void show() {
        // Rewarded ads send message 5 before the shared closing steps, so they emit 5 and then 6,
        // while other ads emit only 6.
        if (this.adTag.settings.rewarded) {
            LogTag logTag = LogTags.Companion;
            ((MessageQueue) this.messageQueue.getValue()).send(5, null);
        }
        LogTag logTag2 = LogTags.Companion;
        ((MessageQueue) this.messageQueue.getValue()).send(6, null);
        getAdView().destroy();
        this.activity.finish();
    }

    @Override // app.fullscreen.FullscreenAd
    public final void start() {
        GlErrorChecker.removeFromParent(getAdView().webView);
        RelativeLayout findViewById = this.activity.findViewById(R.id.container);
        // Without a container view nothing is added, loaded or toggled, but the two listeners
        // below are still installed.
        if (findViewById != null) {
            findViewById.addView(getAdView().webView, 0);
            getAdView().loadContent();
            // The toggle receives the close button delay here, and it receives null later from the
            // kind 1 runner.
            this.toggleAction.invoke(this.adTag.settings.getCloseButtonDelay());
        }
        // The primary listener leads to show(), and the secondary listener marks the ad ready and
        // sends message 5.
        getAdView().primaryListener = new FullscreenActionRunner(this, 0);
        getAdView().secondaryListener = new FullscreenActionRunner(this, 1);
    }
}
