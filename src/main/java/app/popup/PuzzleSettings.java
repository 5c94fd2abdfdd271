/*
 * Loads the unlimited and allPuzzles flags from the app's preferences once, at construction, each
 * false when missing; it holds the application context, not the activity, and never writes the
 * flags back.
 */
package app.popup;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtenix.talkingfriends.FriendsBaseActivity;

import app.prefs.PreferencesHelper;

public final class PuzzleSettings {

    public final Context context;
    public boolean allPuzzles;

    public boolean unlimited;

    public PuzzleSettings(FriendsBaseActivity activity) {
        Context context = activity.getApplicationContext();
        this.context = context;
        SharedPreferences preferences = PreferencesHelper.getPreferences(context);
        this.unlimited = preferences.getBoolean("unlimited", false);
        this.allPuzzles = PreferencesHelper.getPreferences(this.context).getBoolean("allPuzzles", false);
    }
}
