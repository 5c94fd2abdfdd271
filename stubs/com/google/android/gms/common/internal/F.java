package com.google.android.gms.common.internal;

/**
 * Stand-in for Google Play services' Preconditions (shrinker name F): e is checkNotNull.
 */
public final class F {
    private F() {
    }

    public static Object e(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
