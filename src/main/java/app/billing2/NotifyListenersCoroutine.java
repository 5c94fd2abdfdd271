package app.billing2;

import billing.PaidUserListener;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Coroutine body that passes the paid status in isSuccess to every subscriber of manager.
 */
public final class NotifyListenersCoroutine extends Dd.i implements Md.e_2 {
    public final PaidUserManager manager;
    public final boolean isSuccess;

    public NotifyListenersCoroutine(PaidUserManager manager, boolean isSuccess, Bd.e_2 completion) {
        super(2, completion);
        this.manager = manager;
        this.isSuccess = isSuccess;
    }

    @Override
    public final Bd.e_2 create(Object value, Bd.e_2 completion) {
        return new NotifyListenersCoroutine(this.manager, this.isSuccess, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        NotifyListenersCoroutine coroutine = (NotifyListenersCoroutine) create((ae.J_2) scope, (Bd.e_2) completion);
        vd.q_2 unit = vd.q_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Cd.a_2 coroutineSingletons = Cd.a_2.COROUTINE_SUSPENDED;
        D.h.L(result);
        ArrayList arrayList = this.manager.subscribers;
        boolean success = this.isSuccess;
        Nd.s.f(arrayList, "<this>");
        // The list is copied under its own monitor and listeners are called outside it. The lock
        // is not held during callbacks, and a listener that edits subscribers does not disturb
        // this loop.
        synchronized (arrayList) {
            arrayList = new ArrayList(arrayList);
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((PaidUserListener) it.next()).onStatusChanged(success);
        }
        return vd.q_2.a;
    }
}
