/*
 * Suspend lambda that, when the AdsConfigStore holds no config, reads adsConfig.json from the
 * app's files directory and parses it with Moshi into an InventoryConfig kept on the store. create
 * copies the store into a fresh block bound to the given scope, and invoke runs that block to the
 * end with no suspension point. The result is the store's config after the attempt, which can
 * still be null if the file is missing or does not parse.
 */
package ads.config;

import json.JsonHolder;
import android.content.Context;
import com.ixtenix.inventory.navidad.o7.config.InventoryConfig;
import java.io.File;
import java.io.FileInputStream;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

// Coroutine lambda that loads the ads configuration from adsConfig.json into memory when none is loaded
public final class LoadAdsConfigBlock extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope; // Coroutine scope
    public final AdsConfigStore store;

    public LoadAdsConfigBlock(AdsConfigStore configStore, Continuation continuation) {
        super(2, continuation);
        this.store = configStore;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        LoadAdsConfigBlock block = new LoadAdsConfigBlock(this.store, continuation);
        block.scope = scope;
        return block;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadAdsConfigBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            FileInputStream assetsInputStream;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            D.h.L(result);
            CoroutineScope scope = (CoroutineScope) this.scope;
            AdsConfigStore store = this.store;
            // A config that is already loaded skips the file entirely.
            if (store.getConfig() == null) {

                Context context = store.context;
                // The store's context must be set before this runs; otherwise the access throws
                // UninitializedPropertyAccessException.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                File file = new File(context.getFilesDir(), "adsConfig.json");
                boolean configFileExists = file.exists();
                // A missing file is not an error: the block falls through and returns the
                // still-empty config.
                if (configFileExists) {
                    Context context1 = store.context;
                    if (context1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    File file1 = new File(context1.getFilesDir(), "adsConfig.json");
                    assetsInputStream = new FileInputStream(file1);
                    Throwable failure = null;
                    try {
                        Object res;
                        try {
                            Object m = vd.k_2.d;
                            JsonHolder jsonProvider = JsonHolder.parser();
                            okio.BufferedSource bufferedSource = okio.Okio.buffer(okio.Okio.source(assetsInputStream));
                            // Any read or parse failure is caught just below, so the store keeps
                            // no config. A JSON null literal also yields a null config.
                            store.config = (InventoryConfig) jsonProvider.moshi.adapter(InventoryConfig.class).fromJson(
                                    com.squareup.moshi.JsonReader.of(bufferedSource));
                            res = Unit.INSTANCE;
                        } catch (Throwable th) {
                            Object m2 = vd.k_2.d;
                            res = D.h.p(th);
                        }
                        // A caught failure is only read for its message and is not rethrown; the
                        // block goes on to return the store's config.
                        Throwable throwable = vd.k_2.a(res);
                        if (throwable != null) {
                            throwable.getMessage();
                        }
                    } catch (Throwable th) {
                        failure = th;
                        throw th;
                    } finally {
                        // Closes the input stream whether parsing succeeded or not. A close error
                        // is added as suppressed to any failure already in flight.
                        kotlin.io.CloseableKt.closeFinally(assetsInputStream, failure);
                    }
                }
            }

            return store.getConfig();
        } catch (Throwable th) {
            // Checked exceptions from file access, such as FileNotFoundException if the file
            // vanishes after the exists check, leave unchanged through rethrow, because Java would
            // otherwise require declaring them.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, including checked ones, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
