package player;

/**
 * What happens to a video ad while it is shown: the renderer's player reports these, and
 * ads.vast.renderer.VastRendererController turns each into its tracking calls and results.
 * VIDEO_CACHING_STARTED is sent by the response parser when it starts caching the chosen video.
 */
public enum AdEvent {
    LoadError,
    Init,
    Started,
    VideoFirstQuartileEvent,
    VideoMidPointEvent,
    VideoThirdQuartileEvent,
    CompleteEvent,
    SkipEvent,
    Stops,
    Resumed,
    ClickThrough,
    UserCall,
    VideoCloseTracker,
    Muted,
    UnMuted,
    VideoPlayerError,
    EndCardTimerEvent,
    EndCardStarted,
    EndCardClosed,
    VIDEO_CACHING_STARTED
}
