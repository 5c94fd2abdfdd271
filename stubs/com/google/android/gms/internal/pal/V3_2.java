// Stand-in for PAL's bundled primitive factory under its shrinker name V3_2: a names the primitive
// class it makes, a(key) makes that primitive from a key.
package com.google.android.gms.internal.pal;

public abstract class V3_2 {
    public final Class a;

    public V3_2(Class a) {
        this.a = a;
    }

    public abstract Object a(b0_2 key);
}
