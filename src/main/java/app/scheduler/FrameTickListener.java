package app.scheduler;

import android.view.Choreographer;

import coroutines.DefaultDispatchers;
import coroutines.FrameContinuation;

import dispatchers.DispatcherHolder;

import scheduling.WorkScheduler;

/**
 * Choreographer callback that resumes the waiting FrameContinuation on the main dispatcher,
 * passing the frame time in nanoseconds.
 */
public final class FrameTickListener implements Choreographer.FrameCallback {
    public final FrameContinuation listener;

    public FrameTickListener(FrameContinuation listener) {
        this.listener = listener;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        WorkScheduler scheduler = DefaultDispatchers.scheduler;
        MainHandlerDispatcher mainDispatcher = DispatcherHolder.mainDispatcher;
        Long frameTime = frameTimeNanos;
        FrameContinuation frameContinuation = this.listener;
        frameContinuation.dispatch(mainDispatcher, frameTime);
    }
}
