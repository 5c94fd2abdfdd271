/*
 * Coroutine body that tells every PaidUserListener in a PaidUserManager's subscribers list whether
 * the status change succeeded. invoke builds a fresh copy through create and runs it to the end at
 * once, because nothing in the body suspends.
 */
package app.billing2;

import billing.PaidUserListener;

import java.util.ArrayList;
import java.util.Iterator;

public final class NotifyListenersCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PaidUserManager manager;
    /**
     * Passed unchanged to each onStatusChanged call.
     */
    public final boolean isSuccess;

    public NotifyListenersCoroutine(PaidUserManager manager, boolean isSuccess, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.manager = manager;
        this.isSuccess = isSuccess;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new NotifyListenersCoroutine(this.manager, this.isSuccess, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        NotifyListenersCoroutine coroutine = (NotifyListenersCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(result);
        ArrayList arrayList = this.manager.subscribers;
        boolean success = this.isSuccess;
        Nd.s.f(arrayList, "<this>");
        synchronized (arrayList) {
            // Listeners are called from a copy made under the list's monitor, so they run without
            // holding it. They can also add or remove subscribers without breaking this loop, and
            // an empty list calls nobody.
            arrayList = new ArrayList(arrayList);
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((PaidUserListener) it.next()).onStatusChanged(success);
        }
        return kotlin.Unit.INSTANCE;
    }
}
