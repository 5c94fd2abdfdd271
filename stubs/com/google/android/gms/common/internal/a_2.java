package com.google.android.gms.common.internal;

/**
 * Stand-in for Google Play services' binder stub base (shrinker name a_2): d is its flag.
 */
public final class a_2 {
    public static int d;

    private a_2() {
    }
}
