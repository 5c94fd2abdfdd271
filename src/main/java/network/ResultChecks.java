package network;

/**
 * Hands on to kotlin.ResultKt: a coroutine body resumed with a failure rethrows it.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwIfFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
