/*
 * A callback that receives a context, the loaded shared preferences and a time in milliseconds.
 */
package app.coroutines;

import android.content.Context;
import android.content.SharedPreferences;

public interface PreferenceRestorer {

    void onPreferencesLoaded(Context context, SharedPreferences sharedPreferences, long timeMillis);
}
