/*
 * Holds one SharedPreferences reference in a public, reassignable field.
 */
package app.preferences;

import android.content.SharedPreferences;

public final class PreferenceSnapshot {
    public SharedPreferences preferences;
}
