// Stand-in for PAL's bundled protobuf-lite message type under its shrinker name b0_2 (a key or a
// key format that a key factory reads, checks and makes): a plain type.
package com.google.android.gms.internal.pal;

public interface b0_2 {
}
