package com.a11.compliance.core.data.internal.sharedpreferences;

/**
 * The preference groups that IabDataVisibilityUpdater moves as a whole between the public and the
 * private store: the IAB TCF consent data and the IAB US privacy string.
 */
public enum SharedPreferenceGroup {
    IAB_TCF,
    IAB_US_PRIVACY_STRING
}
