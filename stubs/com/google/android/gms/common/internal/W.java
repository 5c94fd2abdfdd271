package com.google.android.gms.common.internal;

import android.os.IBinder;

/**
 * Stand-in for Google Play services' IAccountAccessor proxy over a remote binder (shrinker name
 * W); the int is the shrinker's merged-class selector.
 */
public final class W implements m {
    public final IBinder a;
    public final String b;
    public final int c;

    public W(IBinder remote, String descriptor, int kind) {
        this.a = remote;
        this.b = descriptor;
        this.c = kind;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }
}
