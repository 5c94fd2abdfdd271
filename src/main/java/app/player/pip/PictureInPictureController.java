/*
 * Ties picture-in-picture flags to the host lifecycle: the constructor stores its collaborators
 * and registers the controller for pause and resume events, and each pause clears the pip-mode
 * flags on whichever of pipPlayer and playerState is set. The support check reports error 309101
 * through analytics and answers false. Resume and the player, caption and pip callbacks do
 * nothing.
 */
package app.player.pip;

import android.os.Build;

import app.analytics.AnalyticsTracker;

import app.player.config.PipConfig;
import app.playback.PlayerConfig;

import app.player.events.Caption;
import O4.AdBreakEndEvent;
import O4.AdBreakStartEvent;
import O4.PlaybackEvent;

import app.player.events2.CaptionListener;
import app.player.events2.PipListener;
import app.player.events2.PipStateListener;
import app.player.events2.PlaybackListener;

import app.player.options.PlayerOptions;

import app.player.state.BannerAdapter;
import app.player.state.PaidUserStore;

import app.player.tracking.InterstitialAdapter;
import app.player.tracking.PipRegistry;

import app.player2.PlayerStateTracker;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.view.JWPlayerView;

import compat.Api26Compat;

import lifecycle.LifecycleEvent;
import lifecycle.PauseObserver;
import lifecycle.ResumeObserver;

public final class PictureInPictureController implements ResumeObserver, PauseObserver, PipListener, PipStateListener, PlaybackListener, CaptionListener {
    public final AnalyticsTracker analytics;
    /**
     * Both this and playerState may be null; resetState only touches the ones that are set.
     */
    public BannerAdapter pipPlayer;
    public PaidUserStore playerState;
    public final PipConfig pipConfig;
    public final InterstitialAdapter lifecycleTracker;
    public final PipRegistry pipRegistry;

    public PictureInPictureController(PlayerConfig playerConfig, PipConfig pipConfig, PlayerStateTracker playerStateTracker, AnalyticsTracker analyticsTracker, InterstitialAdapter interstitialAdapter, PipRegistry pipRegistry, PlayerOptions playerOptions, JWPlayerView jWPlayerView, LifecycleEventDispatcher lifecycleEventDispatcher) {
        this.analytics = analyticsTracker;
        this.pipConfig = pipConfig;
        this.lifecycleTracker = interstitialAdapter;
        this.pipRegistry = pipRegistry;
        // Api26Compat.init runs only on API level 26 or higher and is skipped on older devices.
        if (Build.VERSION.SDK_INT >= 26) {
            Api26Compat.init();
        }
        // Registration comes after the fields are assigned, so a pause delivered right away
        // already finds analytics and the other collaborators in place.
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
    }

    /**
     * Returns false on every call and reports error code 309101 each time, so a caller that checks
     * repeatedly logs the error repeatedly.
     */
    public final boolean isPictureInPictureSupported() {
        this.analytics.reportError("Error Code: 309101 Picture in picture is not supported", 309101);
        return false;
    }

    public final void resetState() {
        BannerAdapter bannerAdapter = this.pipPlayer;
        if (bannerAdapter != null) {
            // Clears the plain flag and also pushes false into pipModeState, so readers of either
            // one see pip mode off.
            bannerAdapter.pipMode = false;
            bannerAdapter.pipModeState.setValue(false);
        }
        PaidUserStore paidUserStore = this.playerState;
        if (paidUserStore != null) {
            paidUserStore.pipMode = false;
        }
    }

    @Override
    public final void handlePause() {
        // Each ON_PAUSE event clears the pip flags through resetState.
        resetState();
    }

    @Override
    public final void handleResume() {
    }

    @Override
    public final void onCaptionChanged(Caption caption) {
    }

    @Override
    public final void onPipChanged(AdBreakEndEvent pip) {
    }

    @Override
    public final void onPipState(AdBreakStartEvent pipState) {
    }

    @Override
    public final void onPlaybackChanged(PlaybackEvent playback) {
    }
}
