/*
 * A coroutine body that calls e() on controller and completes with Unit. create makes a fresh copy
 * with the same controller for each run, and invoke starts that copy with Unit as its input.
 */
package playback2;

import kotlinx.coroutines.CoroutineScope;

public final class StopAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final k4.b_2 controller;

    public StopAction(k4.b_2 controller, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new StopAction(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StopAction) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(obj);
        // Unlike the sibling actions, this body catches no exception, so anything e() throws fails
        // the coroutine.
        this.controller.e();
        return kotlin.Unit.INSTANCE;
    }
}
