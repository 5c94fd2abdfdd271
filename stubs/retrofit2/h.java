package retrofit2;

import java.util.concurrent.CompletableFuture;

/**
 * Shrinker name for Retrofit's CallCancelCompletableFuture: cancelling the future cancels the
 * call.
 */
public final class h<T> extends CompletableFuture<T> {
    private final Call<?> call;

    public h(Call<?> call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
