package app.coroutines;

import ae.J_2;
import app.remoteconfig.AdSourceFetcher;
import app.remoteconfig.AppConfig;

/**
 * This coroutine body registers a OneShotObserver and returns at once. Completion reaches the
 * scope later, through that observer.
 */
public final class ObserveForeverLambda extends Dd.i implements Md.e_2 {

    public final AppConfig source;
    public final ae.v_2 scope;

    public ObserveForeverLambda(AppConfig source, ae.v_2 scope, Bd.e_2 continuation) {
        super(2, continuation);
        this.source = source;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh instance and runs its body directly, always returning vd.q_2.a.
        ObserveForeverLambda lambda = (ObserveForeverLambda) create((J_2) p1, (Bd.e_2) p2);
        vd.q_2 unit = vd.q_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Bd.e_2 create(Object obj, Bd.e_2 completion) {
        return new ObserveForeverLambda(this.source, this.scope, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Cd.a_2 suspended = Cd.a_2.COROUTINE_SUSPENDED;
        D.h.L(result);
        AppConfig config = this.source;
        ((AdSourceFetcher) config).getFetchStatus().observeForever(new OneShotObserver(this.scope, config));
        return vd.q_2.a;
    }
}
