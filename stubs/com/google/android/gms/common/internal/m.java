package com.google.android.gms.common.internal;

import android.os.IInterface;

/**
 * Stand-in for Google Play services' IAccountAccessor (shrinker name m).
 */
public interface m extends IInterface {
}
