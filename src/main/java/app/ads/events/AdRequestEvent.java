/*
 * Another final BaseAdEvent subtype that only passes its ten constructor arguments to the
 * superclass in the same order, giving callers a distinct class while every field value comes from
 * them.
 */
package app.ads.events;

import adcore.BaseAdEvent;

public final class AdRequestEvent extends BaseAdEvent {
    public AdRequestEvent(String event,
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
