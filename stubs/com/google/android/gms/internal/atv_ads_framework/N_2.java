/*
 * Stand-in for Google's TV ad framework (shrinker name N_2): the builder of one of its event
 * messages. d is the message being built; c() readies it for changes (each builder has its own
 * message here, so there is nothing to copy); a() hands the message over.
 */
package com.google.android.gms.internal.atv_ads_framework;

public final class N_2 {
    public final Object d;

    public N_2(Object message) {
        this.d = message;
    }

    public void c() {
    }

    public Object a() {
        return d;
    }
}
