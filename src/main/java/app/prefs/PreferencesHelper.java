/*
 * Opens the app's private preferences file, named from the package.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's default preferences file.
 */
public abstract class PreferencesHelper {

    public static SharedPreferences getPreferences(Context context) {
        // The name is the package name plus "_preferences", so package a.b gives a.b_preferences.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
