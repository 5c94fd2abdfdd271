package app.prefs;

/**
 * A store backed by the app's shared preferences; SharedPrefsStore is the one implementation.
 */
public interface PrefsStore {
}
