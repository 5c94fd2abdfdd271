/*
 * Suspend lambda that marks a ConnectionManager as connected and completes its pendingConnection
 * deferred.
 */
package app.billing2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DisconnectContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ConnectionManager manager;

    public DisconnectContinuation(ConnectionManager connectionManager, Continuation continuation) {
        super(2, continuation);
        manager = connectionManager;
    }


    @Override   // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new DisconnectContinuation(manager, continuation);
    }

    @Override   // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation2) {
        // Each invoke builds a fresh copy bound to the same manager and runs it at once with Unit
        // as the resume value.
        return ((DisconnectContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override   // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it is resumed with is a failed Result, before any state changes.
        ResultKt.throwOnFailure(obj);
        ConnectionManager manager = this.manager;
        manager.connected = true;
        // The deferred is copied to a local before the field is cleared, so it can still be
        // completed; a null field skips completion and only the flag changes. Calling complete on
        // an already finished deferred returns false and has no effect.
        kotlinx.coroutines.CompletableDeferred signal = manager.pendingConnection;
        if (signal != null) {
            ((kotlinx.coroutines.CompletableDeferred) signal).complete(Unit.INSTANCE);
        }

        manager.pendingConnection = null;

        return Unit.INSTANCE;
    }
}
