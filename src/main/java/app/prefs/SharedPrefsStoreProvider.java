package app.prefs;

import Nd.s;

/**
 * Builds a new SharedPrefsStore on every get() call, with nothing cached.
 */
public final class SharedPrefsStoreProvider implements sd.c {
    public final sd.a_2 sharedPrefsProvider;

    public SharedPrefsStoreProvider(sd.a_2 sharedPrefsProvider) {
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public Object get() {
        s.f(
                sd.b_2.b(this.sharedPrefsProvider),
                "sharedPreferences");
        // The preferences value fetched above is not passed to the store.
        return new SharedPrefsStore();
    }
}
