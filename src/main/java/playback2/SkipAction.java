/*
 * A coroutine body that sends the "skipped" event through the target reached from handler, then
 * completes with Unit. create makes a copy for each run, and invoke starts that copy.
 */
package playback2;

import kotlinx.coroutines.CoroutineScope;

public final class SkipAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final l4.b_2 handler;

    public SkipAction(l4.b_2 handler, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.handler = handler;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SkipAction(this.handler, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This runs to completion right here, because the body has no suspension point.
        return ((SkipAction) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(obj);
        // An IllegalStateException anywhere in this block is dropped, so the skip report cannot
        // fail the coroutine with that error.
        try {
            k4.j target = this.handler.a;
            Ge.b_2.e(target);
            target.e.a("skipped", null);
            return kotlin.Unit.INSTANCE;
        } catch (IllegalStateException e) {
            return kotlin.Unit.INSTANCE;
        }
    }
}
