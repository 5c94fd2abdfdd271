/*
 * PrefsStore implementation that declares no fields or methods of its own.
 */
package app.prefs;

public final class SharedPrefsStore implements PrefsStore {
}
