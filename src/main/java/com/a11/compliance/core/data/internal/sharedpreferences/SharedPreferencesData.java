package com.a11.compliance.core.data.internal.sharedpreferences;

import android.content.SharedPreferences;

/**
 * The compliance module's stored flags (e.g. "O7Compliance_IsPrivacyConsentPassed"), read from
 * its preferences file.
 */
public class SharedPreferencesData {
    public final SharedPreferences preferences;

    public SharedPreferencesData(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
