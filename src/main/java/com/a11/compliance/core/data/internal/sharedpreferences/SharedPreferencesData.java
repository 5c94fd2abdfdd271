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

    /** The stored text under key, or null when none is stored. */
    public final String getString(String key) {
        return preferences.getString(key, null);
    }

    public final void putBoolean(boolean value, String key) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public final void putValue(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Stores what started the next preference collection (an Initiator's name); null removes it.
     */
    public final void setPreferenceCollectionInitiator(String initiator) {
        if (initiator == null) {
            preferences.edit().remove("O7ComplianceEvent_PreferenceCollectionInitiator").apply();
        } else {
            preferences.edit().putString("O7ComplianceEvent_PreferenceCollectionInitiator", initiator).apply();
        }
    }

    /** The same as setPreferenceCollectionInitiator. */
    public final void saveInitiator(String initiator) {
        setPreferenceCollectionInitiator(initiator);
    }
}
