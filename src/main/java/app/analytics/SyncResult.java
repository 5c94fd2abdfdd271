package app.analytics;

import app.analytics2.AnalyticsEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An analytics event built the way the cross-promotion views build theirs: the fields in the order
 * of app.device.AnalyticsEvent.
 */
public final class SyncResult extends AnalyticsEvent {

    /** An event of the group (the promo unit's type) alone. */
    public SyncResult(String groupId) {
        super(groupId, null, System.currentTimeMillis(), null, false, null, null, null, null, null, null, null, false);
    }

    /**
     * Every field given. The last two are the form compiled default-argument calls take: the slots
     * that defaults marks already hold their defaults, so they are taken as given.
     */
    public SyncResult(String groupId, String eventId, long elapsedTime, Long eventDuration, boolean alwaysEnabled, Long data, String param1, String param2, String param3, Long param4, Long param5, String param6, boolean immediate, int defaults, DefaultConstructorMarker marker) {
        super(groupId, eventId, elapsedTime, eventDuration, alwaysEnabled, data, param1, param2, param3, param4, param5, param6, immediate);
    }
}
