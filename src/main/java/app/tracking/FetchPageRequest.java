/*
 * Coroutine body that fetches a URL with a blocking GET on the shared OkHttp client and wraps the
 * outcome in FetchResult. invoke makes a fresh copy bound to the caller's continuation and runs it
 * at once. The body has no suspension point, so the call blocks its thread until the response is
 * read.
 */
package app.tracking;

import java.io.IOException;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.ResultKt;

public final class FetchPageRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;
    public final String userAgent;

    public FetchPageRequest(String url, String userAgent, Continuation continuation) {
        super(2, continuation);
        this.url = url;
        this.userAgent = userAgent;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FetchPageRequest(this.url, this.userAgent, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchPageRequest) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the failure carried in result, if the coroutine was resumed with one.
        ResultKt.throwOnFailure(result);
        Request.Builder builder = new Request.Builder();
        builder.url(this.url);
        String text = null;
        builder.method("GET", null);
        String userAgent = this.userAgent;
        if (userAgent != null) {
            builder.addHeader("User-Agent", userAgent);
        }
        builder.addHeader("Accept", "*/*");
        Request request = builder.build();
        // An IOException reaches the caller unchanged, as from Kotlin code.
        try (Response response = ((OkHttpClient) HttpRequestsKt.httpClient.getValue()).newCall(request).execute()) {
            ResponseBody responseBody;
            // Only status 200 gives a body: a 200 with body "ok" yields FetchResult("ok"), while a
            // 200 without a body or a 404 yields FetchResult(null). The body is read inside the
            // try, so it happens before the response is closed.
            return response.code() == 200 ? new FetchResult((responseBody = response.body()) != null ? responseBody.string() : text) : new FetchResult(null);
        } catch (IOException e) {
            throw FetchPageRequest.<RuntimeException>rethrow(e);
        }
    }

    private static <E extends Throwable> E rethrow(Throwable e) throws E {
        throw (E) e;
    }
}
