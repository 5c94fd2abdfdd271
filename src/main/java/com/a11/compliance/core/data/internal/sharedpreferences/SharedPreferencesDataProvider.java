package com.a11.compliance.core.data.internal.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.a11.compliance.core.analytics.ComplianceMode;

import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

/**
 * The compliance module's preferences (SharedPreferencesData, on its private file) with the mode
 * it runs in, and the move of the IAB preference groups between that private file and the app's
 * default preferences, where other SDKs read them. The mode is the one the module was built with.
 */
public final class SharedPreferencesDataProvider extends SharedPreferencesData {

    /** The private file; bralatro.PreferencesSupplier reads the privacy flag from it too. */
    public static final String PRIVATE_PREFERENCES = "O7CompliancePrivateHiddenPreferences";

    private final Context context;
    /** The mode the last compliance state named; a newly fetched state sets it at once. */
    private volatile ComplianceMode complianceMode;
    /** The key prefix of each group, as the IAB specifications name the keys. */
    public final Map<SharedPreferenceGroup, String> groupKeys = new EnumMap<>(SharedPreferenceGroup.class);
    /** The private preferences; null until ensureInitialized(). */
    public SharedPreferences _privateSharedPreferences;
    /** Whether the compliance web bundle on disk may be used. */
    public volatile boolean bundleReady;

    public SharedPreferencesDataProvider(Context context, ComplianceMode complianceMode) {
        super(context.getSharedPreferences(PRIVATE_PREFERENCES, Context.MODE_PRIVATE));
        this.context = context;
        this.complianceMode = complianceMode;
        groupKeys.put(SharedPreferenceGroup.IAB_TCF, "IABTCF_");
        groupKeys.put(SharedPreferenceGroup.IAB_US_PRIVACY_STRING, "IABUSPrivacy_String");
    }

    public final ComplianceMode getComplianceMode() {
        return complianceMode;
    }

    public final void setComplianceMode(ComplianceMode complianceMode) {
        this.complianceMode = complianceMode;
    }

    /** The app's default preferences, where the IAB data is public. */
    public final SharedPreferences publicSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final void ensureInitialized() {
        if (_privateSharedPreferences == null) {
            _privateSharedPreferences = preferences;
        }
    }

    /** Stores value under key; null removes the key. */
    public final void put(String value, String key) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }

    public final void put(boolean value, String key) {
        putBoolean(value, key);
    }

    public final void setBundleReady(boolean ready) {
        bundleReady = ready;
    }

    /**
     * Moves every key of group into the store that visibility names (PUBLIC: publicPreferences,
     * PRIVATE: privatePreferences), taking it out of the other one.
     */
    public final void migrateData(SharedPreferences publicPreferences, SharedPreferences privatePreferences, Map<SharedPreferenceGroup, String> groupKeys, SharedPreferenceGroup group, GroupVisibility visibility) {
        SharedPreferences from = visibility == GroupVisibility.PUBLIC ? privatePreferences : publicPreferences;
        SharedPreferences to = visibility == GroupVisibility.PUBLIC ? publicPreferences : privatePreferences;
        String prefix = groupKeys.get(group);
        SharedPreferences.Editor fromEditor = from.edit();
        SharedPreferences.Editor toEditor = to.edit();
        for (Map.Entry<String, ?> entry : from.getAll().entrySet()) {
            String key = entry.getKey();
            if (prefix == null || !key.startsWith(prefix)) {
                continue;
            }
            Object value = entry.getValue();
            if (value instanceof String) {
                toEditor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                toEditor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                toEditor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                toEditor.putFloat(key, (Float) value);
            } else if (value instanceof Boolean) {
                toEditor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Set) {
                toEditor.putStringSet(key, (Set<String>) value);
            }
            fromEditor.remove(key);
        }
        toEditor.commit();
        fromEditor.commit();
    }
}
