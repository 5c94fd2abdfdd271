/*
 * Coroutine body that hands one SubjectContext to the loader's dataSink. A scope starts it through
 * invoke, which builds a fresh copy bound to the new continuation and runs invokeSuspend straight
 * away.
 */
package app.ixbenia.load;

import D.h;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import java.util.Objects;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.compliance2.SubjectContext;

public final class SubmitDataLambda extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SubjectContext data;
    public final IxbeNiaLoader loader;

    public SubmitDataLambda(SubjectContext data, IxbeNiaLoader ixbeNiaLoader, Continuation completion) {
        super(2, completion);
        this.data = data;
        this.loader = ixbeNiaLoader;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SubmitDataLambda(this.data, this.loader, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SubmitDataLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object suspendState) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendFlag = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        h.L(suspendState);
        SubjectContext data = this.data;
        Objects.toString(data);
        this.loader.dataSink.submit(data);
        return Unit.INSTANCE;
    }
}
