package app.analytics;

import app.analytics2.AnalyticsEvent;

/**
 * Holds one analytics event as its settings; the reference is fixed once the object is built.
 */
public final class SettingsHolderAlt extends AnalyticsHolderBase {
    public final AnalyticsEvent settings;

    public SettingsHolderAlt(AnalyticsEvent settings) {
        this.settings = settings;
    }
}
