/*
 * Loads the JavaScript text of an app asset as UTF-8 and keeps it in a shared CylalixScriptCache.
 * It is a two-argument Kotlin suspend lambda: invoke builds a fresh instance through create and
 * runs invokeSuspend at once, which has no suspension point and returns the string directly. Every
 * instance built through create is handed the same cache object, so later instances skip the asset
 * read.
 */
package app.cylalix;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.io.TextStreamsKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import network.ResultKt;

import kotlin.io.CloseableKt;

import kotlin.Unit;

import kotlin.text.Charsets;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.MissingResourceException;

/**
 * Coroutine body that returns the text of the asset cylalix_v1.js. It reads the asset on the first
 * successful call and then serves it from CylalixScriptCache.
 */
public final class CylalixScriptLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CylalixScriptCache cache;

    public CylalixScriptLoader(CylalixScriptCache cylalixScriptCache, Continuation continuation) {
        super(2, continuation);
        this.cache = cylalixScriptCache;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CylalixScriptLoader(this.cache, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CylalixScriptLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CylalixScriptCache cylalixScriptCache = this.cache;
        String cached = cylalixScriptCache.script;
        // A non-null cache entry is returned before any asset access.
        if (cached != null) {
            return cached;
        }
        InputStream inputStreamOpen;
        try {
            inputStreamOpen = cylalixScriptCache.context.getAssets().open("cylalix_v1.js");
        } catch (IOException e) {
            // An open failure propagates as the original IOException, leaving the cache empty.
            throw sneakyThrow(e);
        }
        Intrinsics.checkNotNullExpressionValue(inputStreamOpen, "open(...)");
        Charset charset = Charsets.UTF_8;
        InputStreamReader inputStreamReader = new InputStreamReader(inputStreamOpen, charset);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
        String script;
        try {
            script = TextStreamsKt.readText(bufferedReader);
        } catch (Throwable th) {
            // closeFinally closes the reader, attaching any close failure to th as suppressed,
            // before the read error is rethrown.
            CloseableKt.closeFinally(bufferedReader, th);
            throw th;
        }
        CloseableKt.closeFinally(bufferedReader, null);
        // An empty asset counts as missing: a zero-length file yields null here, so
        // MissingResourceException is thrown and the cache stays null, making the next call read
        // the asset again.
        String result = script.length() > 0 ? script : null;
        if (result == null) {
            throw new MissingResourceException("cylalix_v1.js", "assets", "cylalix_v1.js");
        }
        cylalixScriptCache.script = result;
        return result;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Erasure makes the cast unchecked at run time, so the checked exception leaves unchanged;
        // the RuntimeException return type only lets callers write throw.
        throw (T) throwable;
    }
}
