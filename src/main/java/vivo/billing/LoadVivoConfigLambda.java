/*
 * Suspend lambda that reads the asset supplierconfig.json as UTF-8 text and parses it into a
 * Config. It returns a VivoConfig that holds the vivo app id from that config. create builds a
 * fresh instance sharing the same deps, and invoke builds one and runs it at once. There is no
 * suspension point, so the result is returned directly, and any failure is rethrown unchanged.
 */
package vivo.billing;

import Nd.s;

import kotlinx.coroutines.CoroutineScope;

import com.ixtenix.felis.billing.vivo.repository.Config;
import com.ixtenix.felis.billing.vivo.repository.VivoConfig;

import core.CoreUtils;


import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import app.json.MoshiJsonConverter;

import kotlin.Unit;

public final class LoadVivoConfigLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final VivoConfigDeps deps;

    public LoadVivoConfigLambda(VivoConfigDeps vivoConfigDeps, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.deps = vivoConfigDeps;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadVivoConfigLambda(this.deps, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadVivoConfigLambda) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoreUtils.throwOnFailure(obj);
            VivoConfigDeps vivoConfigDeps = this.deps;
            InputStream inputStreamOpen = vivoConfigDeps.context.getAssets().open("supplierconfig.json");
            s.e(inputStreamOpen, "open(...)");
            Charset charset = kotlin.text.Charsets.UTF_8;
            // Wraps the asset stream in a reader with an 8192-character buffer.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStreamOpen, charset), 8192);
            String strA;
            try {
                strA = kotlin.io.TextStreamsKt.readText(bufferedReader);
            } catch (Throwable th) {
                // On a read failure the original throwable is rethrown after closeFinally closes
                // the reader, and any error from closing is attached as suppressed.
                try {
                    throw th;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(bufferedReader, th);
                }
            }
            // Closes the reader on the success path, with no cause to attach.
            kotlin.io.CloseableKt.closeFinally(bufferedReader, null);
            // jsonParser must be a MoshiJsonConverter, or this cast throws ClassCastException.
            Object parsed = ((MoshiJsonConverter) vivoConfigDeps.jsonParser).fromJson(Config.class, strA);
            s.c(parsed);
            Config config = (Config) parsed;
            return new VivoConfig(config.getSupplier().getVivo().getAppId());
        } catch (Throwable throwable) {
            // Every throwable, including checked ones such as IOException from opening the asset,
            // passes through without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is and
        // this method never returns.
        throw (T) thrown;
    }
}
