/*
 * A final BaseAdEvent subtype with no behaviour of its own: its one constructor forwards all ten
 * fields unchanged, so the caller chooses the event name, group, ids, JSON payload and upload
 * flag.
 */
package app.ads.events;

import adcore.BaseAdEvent;

public final class AdLoadEvent extends BaseAdEvent {
    public AdLoadEvent(String event,
                       String group,
                       String ad,
                       String instanceId,
                       Long startTimestamp,
                       Long loadRequestId,
                       String errorMessage,
                       String customJynxData,
                       Long duration,
                       boolean earliestPossibleUpload) {
        super(event, group, ad, instanceId, startTimestamp, loadRequestId, errorMessage, customJynxData, duration, earliestPossibleUpload);
    }
}
