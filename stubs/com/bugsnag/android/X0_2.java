/*
 * Stand-in for Bugsnag (shrinker name X0_2): its session tracker, with its configuration (e), the
 * client (g), the store of sessions not yet delivered (h_2) and its logger (k). There is no server:
 * a() keeps each session it delivers in memory and answers delivered.
 */
package com.bugsnag.android;

import H0.i;
import I0.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class X0_2 {
    public i e;
    public o g;
    public e_2 h_2;
    public B0_2 k;
    public final List<S0_2> delivered = Collections.synchronizedList(new ArrayList<S0_2>());

    public I_2 a(S0_2 session) {
        delivered.add(session);
        return I_2.DELIVERED;
    }
}
