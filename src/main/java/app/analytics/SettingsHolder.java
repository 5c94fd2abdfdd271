package app.analytics;

import app.analytics2.AnalyticsEvent;

/**
 * Holds one analytics event as its settings; the reference is fixed once the object is built.
 */
public final class SettingsHolder extends AnalyticsHolderBase {
    public final AnalyticsEvent settings;

    public SettingsHolder(AnalyticsEvent settings) {
        this.settings = settings;
    }
}
