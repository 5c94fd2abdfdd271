/*
 * Runs one of several small jobs as a Callable, chosen by the kind given at construction and
 * applied to a single untyped payload: running a Runnable, fetching a URL as text, drawing an
 * alarm id, reading a byte stream, or handing back an asset descriptor.
 */
package ads.verify;

import android.content.res.AssetFileDescriptor;

import androidx.work.impl.utils.IdGenerator;

import app.tracking.HttpRequestsKt;

import java.io.ByteArrayInputStream;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class TaskCallable implements Callable {
    public final int kind;
    public final Object payload;

    public TaskCallable(Object payload, int kind) {
        // The payload's runtime type must match the kind, or call throws ClassCastException.
        this.kind = kind;
        this.payload = payload;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0:
                ((Runnable) this.payload).run();
                return Unit.INSTANCE;
            case 1:
                Request.Builder builder = new Request.Builder();
                builder.url((String) this.payload);
                Request request = builder.build();
                // The request is a GET; execute blocks the calling thread and any IOException
                // leaves call, while try-with-resources closes the response on every path.
                try (Response response = ((OkHttpClient) HttpRequestsKt.httpClient.getValue()).newCall(request).execute()) {
                    // Returns null unless the response is successful and has a body.
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        if (body != null) {
                            return body.string();
                        }
                    }
                }
                return null;
            case 2:
                IdGenerator this$0 = (IdGenerator) this.payload;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Draws the next id kept under the alarm manager key.
                return this$0.nextAlarmManagerId();
            case 3:
                return r0.n.c((ByteArrayInputStream) this.payload, null);
            default:
                // Every other kind returns the payload itself, cast to AssetFileDescriptor.
                return (AssetFileDescriptor) this.payload;
        }
    }
}
