/*
 * Resumption frame for ConfigUpdateWorker.doWork: invokeSuspend stores the result it is resumed
 * with, sets the sign bit of labelBits, and calls doWork again with this same frame.
 */
package app.config2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.ixtenix.inventory.navidad.o7.work.ConfigUpdateWorker;

import kotlin.coroutines.Continuation;

public final class WorkerContinuation extends ContinuationImpl {

    public Object savedArg;
    public Object result;
    public int labelBits;
    public final ConfigUpdateWorker worker;

    public WorkerContinuation(ConfigUpdateWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= 0x80000000;
        return worker.doWork(this);
    }
}
