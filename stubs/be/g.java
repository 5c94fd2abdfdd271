package be;

import android.view.Choreographer;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Dispatchers;

/**
 * Shrinker name for kotlinx.coroutines.android.HandlerDispatcherKt. The project's copy of that
 * file's frame-callback code calls its private updateChoreographerAndPostFrameCallback, which the
 * library keeps private; this does the same through public API: on the next frame the
 * continuation resumes, on the main dispatcher, with the frame time in nanoseconds.
 */
public final class g {
    private static volatile Choreographer choreographer;

    private g() {
    }

    public static void _access$updateChoreographerAndPostFrameCallback(CancellableContinuation continuation) {
        Choreographer current = choreographer;
        if (current == null) {
            current = Choreographer.getInstance();
            choreographer = current;
        }
        current.postFrameCallback(frameTimeNanos -> continuation.resumeUndispatched(Dispatchers.getMain(), frameTimeNanos));
    }
}
