/*
 * Cancels a task posted to the dispatcher's handler: dispose removes every pending post of that
 * Runnable, so one not yet started never runs.
 */
package app.scheduler;

import kotlinx.coroutines.DisposableHandle;

public final class HandlerDisposable implements DisposableHandle {
    public final HandlerBackedDispatcher host;
    public final Runnable task;

    public HandlerDisposable(HandlerBackedDispatcher host, Runnable task) {
        this.host = host;
        this.task = task;
    }

    @Override
    public final void dispose() {
        this.host.handler.removeCallbacks(this.task);
    }
}
