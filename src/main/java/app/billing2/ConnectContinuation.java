/*
 * Holds the suspended state of ConnectionManager.connect. On resume it stores the value in result,
 * sets the top bit of stateLabel and calls connect again with itself, returning whatever that call
 * returns; the connectionManager and time fields are not read here.
 */
package app.billing2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectContinuation extends ContinuationImpl {

    public ConnectionManager connectionManager;
    public Object result;
    public int stateLabel;
    public long time;
    public final ConnectionManager owner;

    public ConnectContinuation(ConnectionManager dualResultComparator2, Continuation continuation) {
        super(continuation);
        owner = dualResultComparator2;
    }


    @Override   // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateLabel |= 0x80000000;
        return ConnectionManager.connect(owner, this);
    }
}
