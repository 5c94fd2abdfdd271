package com.google.android.gms.common.internal;

import android.os.IBinder;

/**
 * Stand-in for Google Play services' ResolveAccountResponse (shrinker name A_2): d is the
 * account accessor binder, e the connection result.
 */
public class A_2 {
    public IBinder d;
    public app.status.ConnectionStatus e;
}
