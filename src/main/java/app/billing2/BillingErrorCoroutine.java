package app.billing2;

/**
 * Coroutine body that reacts to a billing error: it marks the session disconnected and hands the
 * error to any pending connection.
 */
public final class BillingErrorCoroutine extends Dd.i implements Md.e_2 {
    public final BillingException error;
    public final ConnectionManager session;

    public BillingErrorCoroutine(BillingException error, ConnectionManager session, Bd.e_2 completion) {
        super(2, completion);
        this.error = error;
        this.session = session;
    }

    @Override
    public final Bd.e_2 create(Object value, Bd.e_2 completion) {
        return new BillingErrorCoroutine(this.error, this.session, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        BillingErrorCoroutine coroutine = (BillingErrorCoroutine) create((ae.J_2) scope, (Bd.e_2) completion);
        vd.q_2 unit = vd.q_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Cd.a_2 coroutineSingletons = Cd.a_2.COROUTINE_SUSPENDED;
        D.h.L(result);
        this.error.getMessage();
        ConnectionManager connectionManager = this.session;
        // The flag drops before the pending connection gets the error, so anything run from that
        // call already sees connected as false.
        connectionManager.connected = false;
        ae.v_2 pendingConnection = connectionManager.pendingConnection;
        if (pendingConnection != null) {
            ((ae.w_2) pendingConnection).f0(this.error);
        }
        // Cleared even when already null, so a later error never reaches this connection again.
        connectionManager.pendingConnection = null;
        return vd.q_2.a;
    }
}
