// Stand-in for PAL's bundled protobuf-lite builder of w6_2 under its shrinker name B_2: d is the
// message being built, e says it was handed out by c(); callers then call e() to copy it before a
// change, so a built message never changes.
package com.google.android.gms.internal.pal;

public final class B_2 {
    public w6_2 d;
    public boolean e;

    B_2(w6_2 message) {
        this.d = message;
    }

    public void e() {
        d = d.copy();
    }

    public w6_2 c() {
        e = true;
        return d;
    }
}
