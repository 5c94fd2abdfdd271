package app.imageloader;

import ae.J_2;

/**
 * Coroutine body that disposes the listener's current job and clears it. It never suspends.
 */
public final class DisposeContinuation extends Dd.i implements Md.e_2 {
    public final ViewAttachListener owner;

    public DisposeContinuation(ViewAttachListener viewAttachListener, Bd.e_2 continuation) {
        super(2, continuation);
        this.owner = viewAttachListener;
    }

    @Override
    public final Bd.e_2 create(Object obj, Bd.e_2 continuation) {
        return new DisposeContinuation(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance and runs it at once.
        DisposeContinuation continuation = (DisposeContinuation) create((J_2) obj, (Bd.e_2) obj2);
        vd.q_2 unit = vd.q_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Cd.a_2 coroutineSingletons = Cd.a_2.COROUTINE_SUSPENDED;
        D.h.L(obj);
        ViewAttachListener viewAttachListener = this.owner;
        RequestJob requestJob = viewAttachListener.disposable;
        if (requestJob != null) {
            requestJob.dispose();
        }
        // Cleared even when no job was set, so a later disposal finds nothing to dispose.
        viewAttachListener.disposable = null;
        return vd.q_2.a;
    }
}
