package app.analytics;

import app.analytics2.AnalyticsEvent;

/**
 * Holds one analytics event; the reference is fixed once the object is built.
 */
public final class SettingsHolderAlt extends SettingsUpdate {
    public final AnalyticsEvent event;

    public SettingsHolderAlt(AnalyticsEvent event) {
        this.event = event;
    }
}
