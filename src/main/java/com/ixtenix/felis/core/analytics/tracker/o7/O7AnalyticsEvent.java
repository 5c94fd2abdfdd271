package com.ixtenix.felis.core.analytics.tracker.o7;

/**
 * One analytics event waiting to be sent: its JSON data and its sequence number, which the
 * database gives on insert (0 until then) and which orders the events.
 */
public final class O7AnalyticsEvent {
    public final int seqNum;
    public final String data;

    public O7AnalyticsEvent(int seqNum, String data) {
        this.seqNum = seqNum;
        this.data = data;
    }
}
