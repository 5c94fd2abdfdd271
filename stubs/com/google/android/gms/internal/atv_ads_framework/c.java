/*
 * Stand-in for Google's TV ad framework (shrinker name c): a TV ad event for its logger; n() puts
 * a failure record on it.
 */
package com.google.android.gms.internal.atv_ads_framework;

public final class c {
    private a_2 failure;

    public static void n(c event, a_2 failure) {
        event.failure = failure;
    }

    @Override
    public String toString() {
        return "event{" + (failure != null ? failure : "") + "}";
    }
}
