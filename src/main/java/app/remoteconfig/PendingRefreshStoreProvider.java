/*
 * Dagger factory that builds a new PendingRefreshStore on each get() from the bound Context and a
 * JSON parser. Separate calls give separate objects, each locking only itself.
 */
package app.remoteconfig;

import android.content.Context;

import app.json.JsonParser2;

/**
 * Provider for PendingRefreshStore instances.
 */
public final class PendingRefreshStoreProvider implements dagger.internal.Factory {
    public final dagger.internal.InstanceFactory contextHolder;
    public final javax.inject.Provider jsonParserProvider;

    @Override
    public Object get() {
        // The InstanceFactory returns the one bound Context on every call.
        Context context = (Context) contextHolder.get();
        Object jsonParserObj = jsonParserProvider.get();
        JsonParser2 jsonParser = (JsonParser2) jsonParserObj;
        return new PendingRefreshStore(context, jsonParser);
    }

    public PendingRefreshStoreProvider(dagger.internal.InstanceFactory contextHolder, javax.inject.Provider jsonParserProvider)
    {
        this.contextHolder = contextHolder;
        this.jsonParserProvider = jsonParserProvider;
    }
}
