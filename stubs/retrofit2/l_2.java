package retrofit2;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;

/**
 * Shrinker name for Retrofit's ExecutorCallbackCall: a call (d) whose callbacks run on the
 * executor c; a response that arrives after the call was cancelled is reported as a failure.
 */
public final class l_2<T> implements Call<T> {
    public final Executor c;
    public final Call<T> d;

    public l_2(Executor callbackExecutor, Call<T> delegate) {
        this.c = callbackExecutor;
        this.d = delegate;
    }

    @Override
    public void enqueue(final Callback<T> callback) {
        Objects.requireNonNull(callback, "callback == null");
        d.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, final Response<T> response) {
                c.execute(() -> {
                    if (d.isCanceled()) {
                        callback.onFailure(l_2.this, new IOException("Canceled"));
                    } else {
                        callback.onResponse(l_2.this, response);
                    }
                });
            }

            @Override
            public void onFailure(Call<T> call, final Throwable t) {
                c.execute(() -> callback.onFailure(l_2.this, t));
            }
        });
    }

    @Override
    public boolean isExecuted() {
        return d.isExecuted();
    }

    @Override
    public Response<T> execute() throws IOException {
        return d.execute();
    }

    @Override
    public void cancel() {
        d.cancel();
    }

    @Override
    public boolean isCanceled() {
        return d.isCanceled();
    }

    @Override
    public Call<T> clone() {
        return new l_2<>(c, d.clone());
    }

    @Override
    public Request request() {
        return d.request();
    }

    @Override
    public Timeout timeout() {
        return d.timeout();
    }
}
