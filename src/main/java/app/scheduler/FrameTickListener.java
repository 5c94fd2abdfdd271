/*
 * Bridges a Choreographer frame to a waiting coroutine: doFrame resumes the stored continuation
 * with the frame time.
 */
package app.scheduler;

import android.view.Choreographer;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Choreographer callback that resumes the waiting continuation on the main dispatcher,
 * passing the frame time in nanoseconds.
 */
public final class FrameTickListener implements Choreographer.FrameCallback {
    public final CancellableContinuation listener;

    public FrameTickListener(CancellableContinuation listener) {
        this.listener = listener;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        CoroutineDispatcher scheduler = Dispatchers.getDefault();
        CoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        Long frameTime = frameTimeNanos;
        CancellableContinuation frameContinuation = this.listener;
        // If the continuation already runs on the main dispatcher, it resumes directly inside this
        // callback instead of being posted again.
        frameContinuation.resumeUndispatched(mainDispatcher, frameTime);
    }
}
