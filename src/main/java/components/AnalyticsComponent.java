package components;

import app.analytics.AnalyticsLogger;

/**
 * The start-up component of the analytics, with its logger. No file reads it yet.
 */
public final class AnalyticsComponent implements Component {
    public final AnalyticsLogger analytics;

    public AnalyticsComponent(AnalyticsLogger analytics) {
        this.analytics = analytics;
    }
}
