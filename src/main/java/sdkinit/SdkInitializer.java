package sdkinit;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Makes sure an SDK's initialization has succeeded before a suspended caller goes on.
 * {@link app.navigation.ActionRunner} runs the check (any kind but 0) with the caller's
 * continuation: the SDK is initialized once, again after a failure when the caller asks to retry,
 * and the continuation is resumed with whether it is initialized, unless it was cancelled.
 */
public abstract class SdkInitializer {
    private boolean initialized;
    private boolean attempted;

    /** The SDK's own initialization; true when it succeeded. */
    protected abstract boolean initialize();

    public static void _access$ensureInitializeSuccessInternal(SdkInitializer initializer, boolean retry, CancellableContinuation<? super Boolean> continuation) {
        initializer.ensureInitializeSuccessInternal(retry, continuation);
    }

    private synchronized void ensureInitializeSuccessInternal(boolean retry, CancellableContinuation<? super Boolean> continuation) {
        if (!initialized && (retry || !attempted)) {
            attempted = true;
            initialized = initialize();
        }
        if (continuation.isActive()) {
            continuation.resumeWith(initialized);
        }
    }
}
