package app.preferences;

import android.content.SharedPreferences;

public final class PreferenceSnapshot {
    public final SharedPreferences preferences;

    public PreferenceSnapshot(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
