package app.prefs;

import android.content.SharedPreferences;

/**
 * Hands out the app's preferences, opened on first use.
 */
public interface PreferenceStore {
    SharedPreferences get();
}
