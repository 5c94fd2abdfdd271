/*
 * Bundles the context, JSON parser and dispatcher for loading the vivo config;
 * LoadVivoConfigLambda uses the context to open the asset and the parser to read it.
 */
package vivo.billing;

import kotlinx.coroutines.CoroutineDispatcher;

import android.content.Context;

import app.json.JsonParser2;

public final class VivoConfigDeps {
    public final Context context;
    public final JsonParser2 jsonParser;
    public final CoroutineDispatcher dispatcher;

    public VivoConfigDeps(Context context, JsonParser2 jsonParser2, CoroutineDispatcher coroutineDispatcher) {
        this.context = context;
        this.jsonParser = jsonParser2;
        this.dispatcher = coroutineDispatcher;
    }
}
