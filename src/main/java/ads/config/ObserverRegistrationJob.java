/*
 * Coroutine body that adds the owning UpdateService as an observer of the lifecycle held by the
 * service locator's session store. invoke builds a fresh job for each call and runs it at once.
 */
package ads.config;

import felis.di.ServiceLocator;
import app.lifecycle.AppLifecycleHolder;

public final class ObserverRegistrationJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final UpdateService owner;

    public ObserverRegistrationJob(UpdateService owner, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ObserverRegistrationJob(owner, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // create ignores the scope value, so each call gets a new job bound to the same owner and
        // to the continuation p2.
        ObserverRegistrationJob job = (ObserverRegistrationJob) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The value invokeSuspend returns is dropped, and invoke answers Unit in every case.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        D.h.L(result);

        ((AppLifecycleHolder) ServiceLocator.getSessionStore()).getLifecycle()
                .addObserver(owner);
        return kotlin.Unit.INSTANCE;
    }
}
