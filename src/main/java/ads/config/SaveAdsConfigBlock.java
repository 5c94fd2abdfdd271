/*
 * Suspend lambda that parses an InventoryConfig from the given stream, stamps it with a fixed
 * version string and stores it on the AdsConfigStore. It then writes the store's config back out
 * as JSON to adsConfig.json in the files directory. As in the load block, create binds a copy to a
 * scope and invoke runs it to the end without suspending. The stream is closed here in every
 * outcome, so the caller gives up ownership of it. The result is the store's config after the
 * attempt.
 */
package ads.config;

import json.JsonHolder;
import android.content.Context;
import com.ixtenix.inventory.navidad.o7.config.InventoryConfig;
import com.squareup.moshi.internal.Util;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.Charsets;

// Coroutine lambda that parses the ads configuration from a stream, keeps it in memory and writes it to adsConfig.json
public final class SaveAdsConfigBlock extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope; // Coroutine scope
    public final InputStream stream;
    public final AdsConfigStore store;

    public SaveAdsConfigBlock(InputStream assetsInputStream, AdsConfigStore store, Continuation continuation) {
        super(2, continuation);
        this.stream = assetsInputStream;
        this.store = store;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        SaveAdsConfigBlock block = new SaveAdsConfigBlock(this.stream, this.store, continuation);
        block.scope = scope;
        return block;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveAdsConfigBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        PersistenceServiceImpl store = this.store;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(o);
        CoroutineScope scope = (CoroutineScope) this.scope;
        InputStream stream = this.stream;
        Throwable failure = null;
        try {
            Object res;
            try {
                Object m = vd.k_2.d;

                store.getClass();
                JsonHolder jsonProvider = JsonHolder.parser();
                okio.BufferedSource bufferedSource = okio.Okio.buffer(okio.Okio.source(stream));

                InventoryConfig config = (InventoryConfig) jsonProvider.moshi.adapter(InventoryConfig.class).fromJson(com.squareup.moshi.JsonReader.of(bufferedSource));
                // Every config that parses gets version "7.3.5" whatever the input said. A JSON
                // null leaves the store's config null.
                if (config != null) {
                    config.version = "7.3.5";
                } else {
                    config = null;
                }
                // The in-memory config is replaced before the file is opened, so a failed write
                // still leaves the new config in memory.
                store.config = config;

                Context context = store.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                File assetsFile = new File(context.getFilesDir(), "adsConfig.json");
                // FileOutputStream replaces any previous contents of the file from the start.
                FileOutputStream assetsOutputStream = new FileOutputStream(assetsFile);
                Throwable writeFailure = null;
                try {

                    JsonHolder builder = JsonHolder.parser();
                    InventoryConfig config2 = store.getConfig();

                    builder.getClass();
                    // The bytes are encoded as UTF-8, the encoding the load block's JSON reader
                    // reads back.
                    byte[] bytes = builder.moshi.adapter(InventoryConfig.class, Util.NO_ANNOTATIONS, null).toJson(config2).getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    assetsOutputStream.write(bytes);
                } catch (Throwable th) {
                    writeFailure = th;
                    throw th;
                } finally {
                    // Closes the output file even when serialization fails, and adds a close error
                    // as suppressed to any failure in flight.
                    kotlin.io.CloseableKt.closeFinally(assetsOutputStream, writeFailure);
                }
                res = Unit.INSTANCE;
            } catch (Throwable th) {
                Object m2 = vd.k_2.d;
                res = D.h.p(th);
            }
            // Parse and write failures stop here and are not rethrown; the method still returns
            // the store's config.
            Throwable throwable = vd.k_2.a(res);
            if (throwable != null) {
                throwable.getMessage();
            }
        } catch (Throwable th) {
            failure = th;
            throw th;
        } finally {
            // The input stream is closed after the inner work, whatever the outcome.
            kotlin.io.CloseableKt.closeFinally(stream, failure);
        }
        return store.getConfig();
    }
}
