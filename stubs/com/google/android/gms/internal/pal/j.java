// Stand-in for PAL's bundled protobuf-lite base message under its shrinker name j: a() gives the
// message's serialized bytes.
package com.google.android.gms.internal.pal;

public abstract class j implements b0_2 {
    public abstract o a();
}
