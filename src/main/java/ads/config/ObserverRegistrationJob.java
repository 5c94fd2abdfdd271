package ads.config;

import felis.di.ServiceLocator;
import lifecycle.AppLifecycleHolder;

/**
 * Registers the owning service as an observer of the lifecycle held by the session store.
 */
public final class ObserverRegistrationJob extends Dd.i implements Md.e_2 {

    public final UpdateService owner;

    public ObserverRegistrationJob(UpdateService owner, Bd.e_2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Bd.e_2 create(Object value, Bd.e_2 completion) {
        return new ObserverRegistrationJob(owner, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a new job bound to the same owner and runs its body at once, so it
        // always returns the same unit constant.
        ObserverRegistrationJob job = (ObserverRegistrationJob) create((ae.J_2) p1, (Bd.e_2) p2);
        vd.q_2 unit = vd.q_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        D.h.L(result);

        ((AppLifecycleHolder) ServiceLocator.getSessionStore()).getLifecycle()
                .addObserver(owner);
        return vd.q_2.a;
    }
}
