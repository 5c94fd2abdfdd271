// Stand-in for PAL's bundled key factory (a key manager's part that makes keys) under its shrinker
// name G4_2: b parses a serialized key format, d checks a format, a makes a new key from it.
package com.google.android.gms.internal.pal;

import java.security.GeneralSecurityException;

public abstract class G4_2 {
    public abstract b0_2 b(p_2 serializedFormat) throws L_2;

    public abstract void d(b0_2 format) throws GeneralSecurityException;

    public abstract b0_2 a(b0_2 format) throws GeneralSecurityException;
}
