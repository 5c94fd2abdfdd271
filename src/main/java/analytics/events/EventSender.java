package analytics.events;

import app.analytics.AnalyticsEventSink;

import app.device.AnalyticsEvent;

import felis.di.ServiceLocator;

/**
 * Records an {@link AnalyticsEvent} built from an {@link EventPayload}'s name and a value of 1.
 */
public final class EventSender {
    public long duration;
    public String label;
    public String eventName;
    public long timestampMillis;

    public final void sendEvent(EventPayload payload) {
        this.timestampMillis = 1L;
        // Each call records a count of 1 under the payload's name.
        this.eventName = payload.name;
        ServiceLocator.getAnalytics().record(new AnalyticsEvent(eventName, timestampMillis));
    }
}
