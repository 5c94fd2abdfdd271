// Stand-in for PAL's bundled protobuf-lite byte string under its shrinker name o, the form a
// message serializes to: a plain type, one kind of p_2.
package com.google.android.gms.internal.pal;

public abstract class o extends p_2 {
}
