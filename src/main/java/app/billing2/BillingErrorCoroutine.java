/*
 * Coroutine body that handles a billing connection failure. When it runs, it marks the given
 * ConnectionManager as disconnected and fails any pending connection with the error. invoke builds
 * a fresh copy through create and runs it straight through, because nothing in the body suspends.
 */
package app.billing2;

public final class BillingErrorCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BillingException error;
    public final ConnectionManager session;

    public BillingErrorCoroutine(BillingException error, ConnectionManager session, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.error = error;
        this.session = session;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new BillingErrorCoroutine(this.error, this.session, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        BillingErrorCoroutine coroutine = (BillingErrorCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(result);
        this.error.getMessage();
        ConnectionManager connectionManager = this.session;
        // The flag is cleared before the pending deferred fails, so it already reads false by the
        // time completeExceptionally returns.
        connectionManager.connected = false;
        kotlinx.coroutines.CompletableDeferred pendingConnection = connectionManager.pendingConnection;
        // Anyone awaiting the deferred resumes with this BillingException. When no connection is
        // pending, there is nothing to fail.
        if (pendingConnection != null) {
            ((kotlinx.coroutines.CompletableDeferred) pendingConnection).completeExceptionally(this.error);
        }
        // Dropping the reference keeps this path from completing the same deferred a second time.
        connectionManager.pendingConnection = null;
        return kotlin.Unit.INSTANCE;
    }
}
