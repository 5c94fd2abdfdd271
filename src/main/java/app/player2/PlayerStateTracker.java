/*
 * Keeps a snapshot of player state by listening on many event hubs and copying values from each
 * event into public fields. Several handlers set playerState to a fixed integer code, and some of
 * those also clear awaitingState and loadCount. Time, duration, levels and playlist fields follow
 * time, segment and playlist events. reset reloads the playlist and autoplay flag from the
 * PlayerConfig, and getPlayerState exposes the current code.
 */
package app.player2;

import O4.CastStateEvent;
import O4.ChapterEvent;
import O4.CuePointEvent;
import O4.ErrorEvent;
import O4.LevelsEvent;
import O4.LiveEvent;
import O4.MuteEvent;
import O4.PlayEvent;
import O4.ProgressEvent;
import O4.RateEvent;
import O4.SeekEvent;
import O4.TimeEvent;

import P4.AdBreakListener;
import P4.AdStateListener;
import P4.AudioLevelListener;
import P4.AudioTrackListener;
import P4.BufferListener;
import P4.CaptionListener;
import P4.CastStateListener;
import P4.ChapterListener;
import P4.ControlsListener;
import P4.ControllerListener;
import P4.CuePointListener;
import P4.FrameListener;
import P4.IdleListener;
import P4.LicenseErrorListener;
import P4.LicenseListener;
import P4.LiveListener;
import P4.MuteListener;
import P4.PipListener;
import P4.PlaybackListener;
import P4.PlaylistItemListener;
import P4.PlaylistListener;
import P4.PositionListener;
import P4.ProgressListener;
import P4.QualityListener;
import P4.RateListener;
import P4.ReplayListener;
import P4.ScreenListener;
import P4.ScrubListener;
import P4.SeekListener;
import P4.SegmentListener;
import P4.SubtitleListener;
import P4.ThumbnailListener;

import app.parcel.model.MediaItem2;
import app.playback.PlayerConfig;

import java.util.ArrayList;

import y5.PipEventType;
import y5.QualityEventType;
import y5.VolumeEventType;

/**
 * One instance implements every listener interface, so the constructor can register this same
 * object on each hub and all callbacks share these fields.
 */
public final class PlayerStateTracker implements
        PipListener,
        ControllerListener,
        LicenseErrorListener,
        FrameListener,
        ReplayListener,
        SegmentListener,
        ScrubListener,
        CuePointListener,
        AudioLevelListener,
        AdStateListener,
        PlaylistListener,
        QualityListener,
        SeekListener,
        BufferListener,
        SubtitleListener,
        AudioTrackListener,
        ControlsListener,
        IdleListener,
        ThumbnailListener,
        ScreenListener,
        ProgressListener,
        PlaybackListener,
        CaptionListener,
        LicenseListener,
        PlaylistItemListener,
        PositionListener,
        RateListener,
        MuteListener,
        AdBreakListener,
        ChapterListener,
        LiveListener,
        CastStateListener {
    /**
     * Position of currentItem in playlist; set by playlist-item events and zeroed by reset.
     */
    public int playlistIndex;
    /**
     * Holds the visible flag from controls-visibility events; nothing else writes it, and reset
     * leaves it alone.
     */
    public boolean fullscreen;
    /**
     * Set true only by onReplay; every other handler that touches it sets it false, and reset
     * leaves it as is.
     */
    public boolean awaitingState;
    /**
     * Code read through getPlayerState; it starts at 1, and handlers rewrite it, e.g. 2 from
     * onLoading, 4 from onPlaybackChanged and onFrame, 6 from onMuteChanged and
     * onAudioTrackChanged.
     */
    public int playerState;
    /**
     * Levels list from onAudioLevel; reset to null on each new playlist item and on reset.
     */
    public ArrayList levels;
    /**
     * Duration from the last TimeEvent; onPipChanged copies it back into duration after onSegment
     * has overwritten duration.
     */
    public double lastDuration;
    /**
     * Starts from config.autoPlay, with null treated as false; onProgress overwrites it from the
     * event.
     */
    public boolean autoStart;
    public boolean live;
    /**
     * Written only by onChapter; onMuteChanged changes playerState instead and leaves this field
     * alone.
     */
    public boolean muted;
    public MediaItem2 currentItem;
    /**
     * Starts at 1.0; only onLicenseChanged changes it, and reset sets it back.
     */
    public double playbackRate;
    public double duration;
    /**
     * Set from TimeEvent and RateEvent positions; zeroed on a new playlist item and on reset.
     */
    public double currentTime;
    public ArrayList playlist;
    /**
     * Zeroed by every handler that clears awaitingState; onLicenseError is the only place it takes
     * a value from an event.
     */
    public int loadCount;
    /**
     * Supplies the initial playlist and autoplay flag, and the source check, used by the
     * constructor and reset.
     */
    public PlayerConfig config;

    /**
     * Unlike reset, the constructor leaves playlist and currentItem null; call reset to load them
     * from config.items.
     */
    public PlayerStateTracker(x5.PlayerEventHub playerEvents, x5.EventHub adEvents, x5.EventHub audioTrackEvents, x5.EventHub castEvents, x5.EventHub captionsEvents, x5.EventHub playlistEvents, x5.EventHub qualityEvents, x5.PlayerEventHub timeEvents, x5.EventHub volumeEvents, x5.EventHub controlsEvents, x5.EventHub pipEvents, x5.EventHub setupEvents, x5.EventHub controllerEvents, PlayerConfig playerConfig) {
        this.playerState = 1;
        this.playbackRate = 1.0d;
        this.config = playerConfig;
        // getClass() throws NullPointerException when config.source is null, so a config without a
        // source fails here.
        playerConfig.source.getClass();
        Boolean boolV = this.config.autoPlay;
        this.autoStart = boolV != null ? boolV.booleanValue() : false;
        // Each registration routes that event type to this object, and the handlers below decide
        // which fields it changes.
        playerEvents.addListener(y5.PlayerEventType.BUFFER, this);
        captionsEvents.addListener(y5.CaptionsEventType.CAPTIONS_LIST, this);
        captionsEvents.addListener(y5.CaptionsEventType.CAPTIONS_CHANGED, this);
        pipEvents.addListener(PipEventType.PIP_CHANGED, this);
        playerEvents.addListener(y5.PlayerEventType.IDLE, this);
        playerEvents.addListener(y5.PlayerEventType.PAUSE, this);
        playerEvents.addListener(y5.PlayerEventType.PLAY, this);
        playerEvents.addListener(y5.PlayerEventType.COMPLETE, this);
        playerEvents.addListener(y5.PlayerEventType.ERROR, this);
        setupEvents.addListener(y5.SetupEventType.SETUP_ERROR, this);
        playlistEvents.addListener(y5.PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEvents.addListener(y5.PlaylistEventType.PLAYLIST, this);
        timeEvents.addListener(y5.TimeEventType.TIME, this);
        timeEvents.addListener(y5.TimeEventType.SEEKED, this);
        qualityEvents.addListener(QualityEventType.LEVELS, this);
        qualityEvents.addListener(QualityEventType.VISUAL_QUALITY, this);
        audioTrackEvents.addListener(y5.AudioTrackEventType.AUDIO_TRACKS, this);
        audioTrackEvents.addListener(y5.AudioTrackEventType.AUDIO_TRACK_CHANGED, this);
        volumeEvents.addListener(VolumeEventType.MUTE, this);
        volumeEvents.addListener(VolumeEventType.VOLUME, this);
        playerEvents.addListener(y5.PlayerEventType.PLAYBACK_RATE_CHANGED, this);
        controlsEvents.addListener(y5.ControlsEventType.CONTROLBAR_VISIBILITY, this);
        castEvents.addListener(y5.CastEventType.CAST, this);
        qualityEvents.addListener(QualityEventType.LEVELS_CHANGED, this);
        adEvents.addListener(y5.AdEventType.AD_PLAY, this);
        adEvents.addListener(y5.AdEventType.AD_PAUSE, this);
        adEvents.addListener(y5.AdEventType.AD_COMPLETE, this);
        adEvents.addListener(y5.AdEventType.AD_TIME, this);
        adEvents.addListener(y5.AdEventType.AD_BREAK_END, this);
        adEvents.addListener(y5.AdEventType.AD_IMPRESSION, this);
        controllerEvents.addListener(y5.ControllerEventType.CONTROLLER, this);
    }

    @Override
    public final void onPipChanged(O4.AdBreakEndEvent event) {
        // Restores duration from lastDuration. For example, a TimeEvent with duration 120 followed
        // by a segment event with 30 leaves duration at 30, and this puts it back to 120.
        this.duration = this.lastDuration;
        this.awaitingState = false;
        this.loadCount = 0;
    }

    @Override
    public final void onPlaylist(O4.PlaylistEvent event) {
        this.playlist = event.playlist;
    }

    @Override
    public final void onPlaylistItem(O4.PlaylistItemEvent event) {
        // Switching items clears levels and all three time fields but leaves playerState
        // unchanged.
        this.playlistIndex = event.index;
        this.currentItem = event.item;
        this.awaitingState = false;
        this.loadCount = 0;
        this.levels = null;
        this.currentTime = 0.0d;
        this.duration = 0.0d;
        this.lastDuration = 0.0d;
    }

    @Override
    public final void onPlay(PlayEvent event) {
        // Code 3 is also set by onReplay and by a controller event whose state is 3.
        this.playerState = 3;
        this.awaitingState = false;
        this.loadCount = 0;
    }

    @Override
    public final void onAdBreak(TimeEvent event) {
        // Writes both duration and lastDuration, so onPipChanged can later restore this value.
        this.currentTime = event.position;
        this.duration = event.duration;
        this.lastDuration = this.duration;
    }

    @Override
    public final void onIdle() {
        // Returns to code 1, the same starting value the constructor and reset use.
        this.playerState = 1;
        this.awaitingState = false;
        this.loadCount = 0;
    }

    @Override
    public final void onLiveChanged(LiveEvent event) {
    }

    @Override
    public final void onProgress(ProgressEvent event) {
        // Replaces the config-derived autoStart until the next reset.
        this.autoStart = event.autostart;
    }

    @Override
    public final void onQualityChanged(O4.QualityEvent event) {
        // Changes no state; getClass() only throws on a null event. onCuePoint, onSubtitleChanged,
        // onThumbnail, onCastState and handleAdState behave the same way.
        event.getClass();
    }

    @Override
    public final void onLicenseError(O4.LicenseErrorEvent event) {
        // The only place loadCount takes a value from outside data; elsewhere it is zeroed.
        this.loadCount = event.count;
    }

    @Override
    public final void onSeek(SeekEvent event) {
        ArrayList arrayList = event.items;
    }

    @Override
    public final void onControllerChanged(O4.ControllerEvent event) {
        // Any controller state other than 3, e.g. 0 or 4, maps to code 5, the same code onBuffer
        // sets.
        if (event.state == 3) {
            this.playerState = 3;
        } else {
            this.playerState = 5;
        }
        this.awaitingState = false;
        this.loadCount = 0;
    }

    @Override
    public final void onControlsVisibility(O4.ControlsVisibilityEvent event) {
        this.fullscreen = event.visible;
    }

    @Override
    public final void onLoading() {
        // Unlike onPlay, this keeps awaitingState and loadCount as they were.
        this.playerState = 2;
    }

    @Override
    public final void onMuteChanged(MuteEvent event) {
        // Sets code 6 without touching muted, awaitingState or loadCount.
        this.playerState = 6;
    }

    /**
     * The only accessor; other state is read through the public fields.
     */
    public final int getPlayerState() {
        return this.playerState;
    }

    @Override
    public final void onSegment(O4.SegmentEvent event) {
        event.getClass();
        // Overwrites only duration and leaves lastDuration for onPipChanged to restore.
        this.duration = event.duration;
    }

    @Override
    public final void onScreenChanged(O4.ScreenEvent event) {
        ArrayList arrayList = event.items;
    }

    @Override
    public final void handleAdState(O4.AdStateEvent event) {
        event.getClass();
    }

    @Override
    public final void onAudioTrackChanged(ErrorEvent event) {
        // Same code 6 as onMuteChanged, but this also clears awaitingState and loadCount.
        this.playerState = 6;
        this.awaitingState = false;
        this.loadCount = 0;
    }

    @Override
    public final void onChapter(ChapterEvent event) {
        this.muted = event.muted;
    }

    @Override
    public final void onScrub(O4.ScrubEvent event) {
        // live is written only here and keeps its value across reset.
        this.live = event.live;
    }

    @Override
    public final void onReplay(O4.ReplayEvent event) {
        // The only handler that sets awaitingState true; loadCount is left unchanged.
        this.playerState = 3;
        this.awaitingState = true;
    }

    @Override
    public final void onCuePoint(CuePointEvent event) {
        event.getClass();
    }

    @Override
    public final void onSubtitleChanged(O4.SubtitleEvent event) {
        event.getClass();
    }

    @Override
    public final void onRateChanged(RateEvent event) {
        // Takes only the position; playbackRate is not changed here.
        this.currentTime = event.position;
    }

    // Restores the initial state from the player config.
    public final void reset() {
        // muted, live, fullscreen, awaitingState and loadCount keep their current values through
        // reset.
        this.playerState = 1;
        // playlist now refers to the config's own list object, since the assignment does not copy
        // it.
        this.playlist = this.config.items;
        this.currentItem = null;
        this.playlistIndex = 0;
        // currentItem becomes the first entry only when the list exists and is non-empty. For
        // example, an empty items list leaves currentItem null with playlistIndex 0.
        if (this.playlist != null && this.playlist.size() > this.playlistIndex) {
            this.currentItem = (MediaItem2) this.playlist.get(this.playlistIndex);
        }
        // Same null check on source as in the constructor.
        this.config.source.getClass();
        Boolean boolV = this.config.autoPlay;
        this.autoStart = boolV != null ? boolV.booleanValue() : false;
        this.playbackRate = 1.0d;
        this.levels = null;
        this.currentTime = 0.0d;
        this.duration = 0.0d;
        this.lastDuration = 0.0d;
    }

    @Override
    public final void onThumbnail(O4.ThumbnailEvent event) {
        event.getClass();
    }

    @Override
    public final void onPlaybackChanged(O4.PlaybackEvent event) {
        // Code 4, the same as onFrame; neither of them clears awaitingState.
        this.playerState = 4;
    }

    @Override
    public final void onAudioLevel(LevelsEvent event) {
        this.levels = event.levels;
    }

    @Override
    public final void onFrame(O4.FrameEvent event) {
        this.playerState = 4;
    }

    @Override
    public final void onBuffer(O4.BufferEvent event) {
        // Code 5 also comes from controller events whose state is not 3.
        this.playerState = 5;
        this.awaitingState = false;
        this.loadCount = 0;
    }

    @Override
    public final void onCastState(CastStateEvent event) {
        event.getClass();
    }

    @Override
    public final void onLicenseChanged(O4.PlaybackRateEvent event) {
        // The only handler that changes playbackRate.
        this.playbackRate = event.playbackRate;
    }
}
