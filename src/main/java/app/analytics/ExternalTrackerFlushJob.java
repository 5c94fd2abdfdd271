/*
 * A coroutine body that walks the analytics sink's externalTrackerList. invoke builds a fresh copy
 * bound to the given continuation and runs invokeSuspend at once. It returns Unit whatever that
 * yields, and nothing in it suspends.
 */
package app.analytics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.config4.BaseConfig;

import errors.Errors;

import java.util.Iterator;
import java.util.List;

public final class ExternalTrackerFlushJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsEventSink tracker;
    public final BaseConfig config;

    public ExternalTrackerFlushJob(AnalyticsEventSink analyticsEventSink, BaseConfig baseConfig, Continuation continuation) {
        super(2, continuation);
        this.tracker = analyticsEventSink;
        this.config = baseConfig;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExternalTrackerFlushJob(this.tracker, this.config, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ExternalTrackerFlushJob externalTrackerFlushJob = (ExternalTrackerFlushJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        externalTrackerFlushJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = this.tracker.externalTrackerList;
        // A list that was never set throws UninitializedPropertyAccessException naming
        // externalTrackerList.
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("externalTrackerList");
            throw null;
        }
        Iterator it = ((Iterable) list).iterator();
        // An empty list returns Unit. If the list has any element, the method throws what
        // Errors.fail builds from the iterator, and no element is handled one by one.
        if (it.hasNext()) {
            throw Errors.fail(it);
        }
        return Unit.INSTANCE;
    }
}
