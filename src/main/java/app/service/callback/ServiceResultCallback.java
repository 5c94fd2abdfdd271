/*
 * Resumes a suspended coroutine when a matching result arrives. handleResult ignores other request
 * codes, removes this handler from its owner's registry list and resumes the continuation with a
 * Pair of resultCode and bundle.
 */
package app.service.callback;

import app.lifecycle.ResultHandler;
import app.lifecycle.ResultHandlerOwner;

import app.navigation.DefaultResultHandlerOwner;

import kotlinx.coroutines.CancellableContinuation;

import android.os.Bundle;

import app.coroutines.SynchronizedListsKt;

public final class ServiceResultCallback implements ResultHandler {
    public final int requestCode;
    public final ResultHandlerOwner owner;
    public final CancellableContinuation continuation;

    public ServiceResultCallback(final int requestCode, final ResultHandlerOwner lifecycleOwner, final CancellableContinuation continuation) {
        this.requestCode = requestCode;
        owner = lifecycleOwner;
        this.continuation = continuation;
    }

    /**
     * Returns true only for a matching requestCode. owner must be a DefaultResultHandlerOwner,
     * because the removal casts it and would otherwise throw ClassCastException.
     */
    @Override
    public final boolean handleResult(final int code, final int resultCode, final Bundle bundle) {
        if (code != requestCode) {
            return false;
        }
        // Unregister this handler before resuming the waiting caller
        SynchronizedListsKt.removeSynchronized(((DefaultResultHandlerOwner) owner).registry.handlers, this);
        continuation.resumeWith(new kotlin.Pair(resultCode, bundle));
        return true;
    }
}
