package app.navidad.filter;

import tracing.ComponentService;

/**
 * The timing report shared by every TimedAdapterFilter: a filter call made after the timed window
 * hands it the tracing service, and the report is made once, setting the filters' reportedFlag so
 * that no call is timed afterwards. What the report sends no file shows.
 */
public final class Metrics {

    /** TimedAdapterFilter passes a null marker, as for a companion. */
    public Metrics(Object marker) {
    }

    public static void _access$reportEvent(Metrics metrics, ComponentService clock) {
        metrics.reportEvent(clock);
    }

    public void reportEvent(ComponentService clock) {
        // No file shows what the report of TimedAdapterFilter.timingStats holds.
        TimedAdapterFilter.reportedFlag.set(true);
    }
}
