package ads.verify;

import Bd.Continuation;

public final class DelayContinuation extends Dd.c {
    public Md.a_2 action;
    public Md.c callback;
    public Object result;
    public int state;

    public DelayContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in state marks a resumption before delay is entered again with this
        // continuation.
        this.state |= Integer.MIN_VALUE;
        return DelayKt.delay(0L, null, null, this);
    }
}
