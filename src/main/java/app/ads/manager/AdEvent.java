package app.ads.manager;

/**
 * The events that can trigger an ad loader; each loader names its own set of them
 * (getTriggerEvents).
 */
public enum AdEvent {
    OnLoadFailed,
    OnResume,
    OnShowFinish,
    OnNewSession
}
