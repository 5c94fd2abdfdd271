package ads.config;

import app.analytics.AnalyticsLogger;
import app.analytics2.AnalyticsEvent;

/**
 * The mediation's event logger (AppServices.eventLogger): the ad lifecycle events the selectors,
 * presenters and display tasks report go to the app's analytics. ComplianceServiceFactory builds a
 * new one per request from the stored ads config, the analytics logger and the backend notifier.
 */
public final class EventLogger {
    public final PersistenceService persistenceService;
    public final AnalyticsLogger analyticsLogger;
    public final PurchaseNotifier purchaseNotifier;

    public EventLogger(PersistenceService persistenceService, AnalyticsLogger analyticsLogger, PurchaseNotifier purchaseNotifier) {
        this.persistenceService = persistenceService;
        this.analyticsLogger = analyticsLogger;
        this.purchaseNotifier = purchaseNotifier;
    }

    // Hands the event to the analytics logger as it is.
    public void log(AnalyticsEvent event) {
        analyticsLogger.logEvent(event);
    }
}
