package com.a11.compliance.core.data.internal.sharedpreferences;

/**
 * Where a preference group is kept: in the app's default preferences, where other SDKs read it,
 * or in the compliance module's private preferences, where they don't.
 */
public enum GroupVisibility {
    PUBLIC,
    PRIVATE
}
