/*
 * Stand-in for Google's TV ad framework (shrinker name a_2): the failure record of a TV ad event;
 * m() marks it as "the client info could not be read". l() starts a builder for one.
 */
package com.google.android.gms.internal.atv_ads_framework;

public final class a_2 {
    private boolean clientInfoUnavailable;

    public static N_2 l() {
        return new N_2(new a_2());
    }

    public static void m(a_2 failure) {
        failure.clientInfoUnavailable = true;
    }

    @Override
    public String toString() {
        return clientInfoUnavailable ? "failure{client info unavailable}" : "failure{}";
    }
}
