// Stand-in for PAL's bundled protobuf-lite exception under its shrinker name L_2: bytes that do not
// parse as the message asked for.
package com.google.android.gms.internal.pal;

import java.io.IOException;

public class L_2 extends IOException {
}
