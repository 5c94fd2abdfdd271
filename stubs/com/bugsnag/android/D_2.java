/*
 * Stand-in for Bugsnag (shrinker name D_2): its delivery. Nothing is sent anywhere: each payload
 * is kept in memory with its endpoint and headers, and counts as delivered.
 */
package com.bugsnag.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class D_2 implements F {
    /** A payload as it would have gone out. */
    public static final class Sent {
        public final String endpoint;
        public final byte[] payload;
        public final String integrity;
        public final Map<String, String> headers;

        Sent(String endpoint, byte[] payload, String integrity, Map<String, String> headers) {
            this.endpoint = endpoint;
            this.payload = payload;
            this.integrity = integrity;
            this.headers = headers;
        }
    }

    public final List<Sent> sent = Collections.synchronizedList(new ArrayList<Sent>());

    public I_2 b(String endpoint, byte[] payload, String integrity, Map headers) {
        sent.add(new Sent(endpoint, payload, integrity, new HashMap<String, String>(headers)));
        return I_2.DELIVERED;
    }
}
