/*
 * Dagger factory that builds a new AnalyticsEventSink on each get. It uses a FrameBuffers from
 * JsonParserProvider, a CoroutineScope from the dispatcher provider and the PrefsStore from its
 * provider.
 */
package app.analytics;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.migration.BackgroundDispatcherProvider;
import app.prefs.PrefsStore;

public final class SessionProvider implements Factory {
    public final BackgroundDispatcherProvider dispatcherProvider;
    public final JsonParserProvider jsonParserProvider;
    public final Provider prefsProvider;

    public SessionProvider(JsonParserProvider jsonParserProvider, BackgroundDispatcherProvider dispatcherProvider, Provider prefsProvider) {
        this.jsonParserProvider = jsonParserProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public Object get() {
        // The casts require the three providers to yield exactly these types; a mismatch fails
        // here, at get time.
        return new AnalyticsEventSink((FrameBuffers) this.jsonParserProvider.get(), (CoroutineScope) this.dispatcherProvider.get(), (PrefsStore) this.prefsProvider.get());
    }
}
