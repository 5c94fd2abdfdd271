package adcore;

import app.analytics2.AnalyticsEvent;

/**
 * Base of the mediation's ad events (app.ads.events): the analytics event of group [group] and id
 * [event], with the ad unit id, the selector/instance id, the start time, the load request id, the
 * error message, the custom data, the duration and whether to upload it as early as possible.
 */
public class BaseAdEvent extends AnalyticsEvent {
    public BaseAdEvent(String event,
                       String group,
                       String ad,
                       String instanceId,
                       Long startTimestamp,
                       Long loadRequestId,
                       String errorMessage,
                       String customJynxData,
                       Long duration,
                       boolean earliestPossibleUpload) {
        super(group, event, System.currentTimeMillis(), null, false, duration, customJynxData,
                ad, instanceId, startTimestamp, loadRequestId, errorMessage, earliestPossibleUpload);
    }
}
