// Stand-in for PAL's bundled protobuf-lite byte string under its shrinker name p_2 (the serialized
// key format handed to a key factory): a plain type.
package com.google.android.gms.internal.pal;

public abstract class p_2 {
}
