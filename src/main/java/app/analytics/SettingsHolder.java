package app.analytics;

import app.analytics2.AnalyticsEvent;

/**
 * Holds one analytics event; the reference is fixed once the object is built.
 */
public final class SettingsHolder extends SettingsUpdate {
    public final AnalyticsEvent event;

    public SettingsHolder(AnalyticsEvent event) {
        this.event = event;
    }
}
