package video.player;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.ui.PlayerView;

import billing.DelegatingFunction;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import player.AdEvent;

/**
 * The view a VAST video ad plays in: the player's view, a placeholder shown until the video is
 * ready, and the navigation (skip button, skip timer, label) over it. Its events go to
 * videoEventDispatcher; the video is cached through videoCacheManager before it plays.
 */
public final class RendererView extends FrameLayout {

    public final VideoCacheManager videoCacheManager;
    public final DelegatingFunction videoEventDispatcher;
    public final ExoPlayer player;
    public final PlayerView adView;
    public final View placeholderView;
    /** Views over the ad that the measurement session is told about, with their purposes. */
    public final Map<View, k4.e_2> friendlyObstructions = new HashMap<>();
    public final Lazy videoNavigationLazy = LazyKt.lazy(new VideoLazyFactory(this, 1));

    public RendererView(Context context, VideoCacheManager videoCacheManager, DelegatingFunction videoEventDispatcher) {
        super(context);
        this.videoCacheManager = videoCacheManager;
        this.videoEventDispatcher = videoEventDispatcher;
        this.player = new ExoPlayer.Builder(context).build();
        this.adView = new PlayerView(context);
        this.adView.setPlayer(this.player);
        addView(this.adView);
        this.placeholderView = new View(context);
        addView(this.placeholderView);
        setOnTouchListener(new VideoTapListener(this));
        this.player.addListener(new PlaybackListener(this));
    }

    /**
     * What the player does, as the ad's events (VideoPlayerCallback kind 2): the first time it is
     * ready to play, the ad is shown and starts (Init, UserCall, Started); its end is CompleteEvent,
     * a failure VideoPlayerError.
     */
    static final class PlaybackListener implements Player.Listener {
        private final VideoPlayerCallback events;
        private boolean started;
        private boolean ended;

        PlaybackListener(RendererView view) {
            this.events = new VideoPlayerCallback(view, 2);
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            if (state == Player.STATE_READY && !started) {
                started = true;
                events.invoke(AdEvent.Init);
                events.invoke(AdEvent.UserCall);
                events.invoke(AdEvent.Started);
            } else if (state == Player.STATE_ENDED && started && !ended) {
                ended = true;
                events.invoke(AdEvent.CompleteEvent);
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            events.invoke(AdEvent.VideoPlayerError);
        }
    }

    public final VideoNavigation getVideoNavigation() {
        return (VideoNavigation) this.videoNavigationLazy.getValue();
    }

    /** The creative's duration in seconds and the player's volume, as the player has them now. */
    public final CreativeMetadata getCreativeMetadataContext() {
        return new CreativeMetadata(this.player.getDuration() / 1000f, this.player.getVolume());
    }

    /** A tap on the video is a click-through. */
    public static final void _access$onVideoClicked(RendererView rendererView) {
        rendererView.videoEventDispatcher.invoke(AdEvent.ClickThrough);
    }

    /** Plays the cached video, on the player's own thread (the cache hands it over from its IO thread). */
    public static final void playMediaSource(RendererView rendererView, MediaSource mediaSource) {
        ExoPlayer player = rendererView.player;
        if (!player.getApplicationLooper().isCurrentThread()) {
            new Handler(player.getApplicationLooper()).post(() -> playMediaSource(rendererView, mediaSource));
            return;
        }
        player.setMediaSource(mediaSource);
        player.prepare();
        player.play();
    }

    /** The video could not be cached. */
    public static final void handleMediaError(RendererView rendererView, Throwable error) {
        rendererView.videoEventDispatcher.invoke(AdEvent.LoadError);
    }

    public static final VideoNavigation createVideoNavigation(RendererView rendererView) {
        VideoNavigation videoNavigation = new VideoNavigation(rendererView.getContext());
        rendererView.addView(videoNavigation.skipButton);
        rendererView.addView(videoNavigation.skipTimer);
        rendererView.addView(videoNavigation.label);
        return videoNavigation;
    }

    /** The duration and volume the measurement session is told. */
    public static final class CreativeMetadata {
        public final float duration;
        public final float volume;

        public CreativeMetadata(float duration, float volume) {
            this.duration = duration;
            this.volume = volume;
        }
    }
}
