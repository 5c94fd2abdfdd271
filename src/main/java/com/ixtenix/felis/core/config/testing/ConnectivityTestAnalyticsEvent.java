package com.ixtenix.felis.core.config.testing;

/**
 * The analytics event of a connectivity test: one end point, the outcome ("OK" or the error) and
 * how long the request took.
 */
public final class ConnectivityTestAnalyticsEvent {

    /** The event's data, written to JSON field by field. */
    public static final class Data {
        public final String endPoint;
        public final String message;
        public final long time;

        public Data(String endPoint, String message, long time) {
            this.endPoint = endPoint;
            this.message = message;
            this.time = time;
        }
    }
}
