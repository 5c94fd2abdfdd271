package app.remoteconfig;

import android.content.Context;

import app.json.JsonParser2;

/**
 * Provider for PendingRefreshStore instances.
 */
public final class PendingRefreshStoreProvider implements sd.c {
    public final sd.d_2 contextHolder;
    public final ud.a_2 jsonParserProvider;

    @Override
    public Object get() {
        // The context is read from the holder's c field, not through get().
        Context context = (Context) contextHolder.c;
        Object jsonParserObj = jsonParserProvider.get();
        JsonParser2 jsonParser = (JsonParser2) jsonParserObj;
        // Each call builds a separate store with its own lock.
        return new PendingRefreshStore(context, jsonParser);
    }

    public PendingRefreshStoreProvider(sd.d_2 contextHolder, ud.a_2 jsonParserProvider)
    {
        this.contextHolder = contextHolder;
        this.jsonParserProvider = jsonParserProvider;
    }
}
