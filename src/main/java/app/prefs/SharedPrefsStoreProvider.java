/*
 * Dagger factory that, on each get, wraps its delegate provider in a DoubleCheck lazy and passes
 * that to s.f with the label "sharedPreferences". It then returns a new SharedPrefsStore, which
 * does not receive the lazy.
 */
package app.prefs;

import Nd.s;

public final class SharedPrefsStoreProvider implements dagger.internal.Factory {
    public final dagger.internal.DelegateFactory sharedPrefsProvider;

    public SharedPrefsStoreProvider(dagger.internal.DelegateFactory sharedPrefsProvider) {
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public Object get() {
        s.f(
                dagger.internal.DoubleCheck.lazy(this.sharedPrefsProvider),
                "sharedPreferences");
        return new SharedPrefsStore();
    }
}
