package video.player;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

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

    /** Plays the cached video. */
    public static final void playMediaSource(RendererView rendererView, MediaSource mediaSource) {
        rendererView.player.setMediaSource(mediaSource);
        rendererView.player.prepare();
        rendererView.player.play();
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
