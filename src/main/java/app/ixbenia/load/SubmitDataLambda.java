package app.ixbenia.load;

import D.h;

import Dd.i;

import ae.J_2;

import java.util.Objects;

import vd.q_2;

import Bd.e_2;

import app.compliance2.SubjectContext;

/**
 * A two-argument coroutine body (scope, continuation) that passes data to the loader's dataSink.
 */
public final class SubmitDataLambda extends i implements Md.e_2 {
    public final SubjectContext data;
    public final IxbeNiaLoader loader;

    public SubmitDataLambda(SubjectContext data, IxbeNiaLoader ixbeNiaLoader, e_2 completion) {
        super(2, completion);
        this.data = data;
        this.loader = ixbeNiaLoader;
    }

    @Override
    public final e_2 create(Object obj, e_2 completion) {
        // Each run needs its own instance, because the state of a coroutine body belongs to one
        // invocation.
        return new SubmitDataLambda(this.data, this.loader, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SubmitDataLambda) create((J_2) coroutineScope, (e_2) continuation)).invokeSuspend(q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object suspendState) {
        Cd.a_2 suspendFlag = Cd.a_2.COROUTINE_SUSPENDED;
        h.L(suspendState);
        SubjectContext data = this.data;
        Objects.toString(data);
        // Returns without suspending, so the body finishes in a single step.
        this.loader.dataSink.submit(data);
        return q_2.a;
    }
}
