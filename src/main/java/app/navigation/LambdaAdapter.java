/*
 * Adapts two unrelated jobs to Function1, picked by which constructor ran: the first constructor
 * fixes kind 0 and the second kind 1. target, number and payload are read with the casts that kind
 * requires.
 */
package app.navigation;

import kotlin.jvm.internal.Ref;
import Nd.s;

import android.os.Bundle;

import analyticsdao.AnalyticsDao_Impl;
import app.lifecycle.ResultHandler;

import com.ixtenix.felis.core.analytics.tracker.o7.O7AnalyticsEvent;
import com.ixtenix.felis.core.analytics.tracker.o7.O7AnalyticsEventsDao;

import kotlin.Unit;

/**
 * Kind 0 offers a navigation result to a handler until one accepts it;
 * kind 1 inserts an analytics event with overflow handling.
 */
public final class LambdaAdapter implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;
    /**
     * Holds the request code for kind 0 and the overflow limit for kind 1.
     */
    public final int number;
    public final Object payload;

    public LambdaAdapter(Ref.BooleanRef resultApplied, int requestCode, NavResult result) {
        this.kind = 0;
        this.target = resultApplied;
        this.number = requestCode;
        this.payload = result;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0: {
                ResultHandler resultHandler = (ResultHandler) argument;
                Ref.BooleanRef resultApplied = (Ref.BooleanRef) this.target;
                NavResult result = (NavResult) this.payload;
                s.f(resultHandler, "it");
                boolean applied;
                // Once a handler has accepted, later handlers are not asked. For handlers A, B and
                // C, where A returns false and B returns true, element becomes true at B, and C's
                // handleResult is never called.
                if (!resultApplied.element) {
                    Bundle bundle = result.data;
                    if (!resultHandler.handleResult(this.number, result.resultCode, bundle)) {
                        applied = false;
                    } else {
                        applied = true;
                    }
                } else {
                    applied = true;
                }
                // The shared BooleanRef carries the outcome across calls, since each handler gets
                // its own invoke.
                resultApplied.element = applied;
                return Unit.INSTANCE;
            }
            default: {
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) argument;
                AnalyticsDao_Impl dao = (AnalyticsDao_Impl) this.target;
                // The insert's return value is passed back unchanged instead of Unit, so the
                // caller sees whatever insertWithOverflow returns.
                return O7AnalyticsEventsDao.DefaultImpls.insertWithOverflow(dao, (O7AnalyticsEvent) this.payload, this.number,
                        continuation);
            }
        }
    }

    public LambdaAdapter(AnalyticsDao_Impl dao, O7AnalyticsEvent event, int limit) {
        this.kind = 1;
        this.target = dao;
        this.payload = event;
        this.number = limit;
    }
}
