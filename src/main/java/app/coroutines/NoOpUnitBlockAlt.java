package app.coroutines;

/**
 * Same as NoOpUnitBlock; passed as the resume block by awaitLifecycleState.
 */
public final class NoOpUnitBlockAlt extends Nd.t_2 implements Md.a_2 {
    @Override
    public final Object invoke() {
        return vd.q_2.a;
    }

    public NoOpUnitBlockAlt(int arity) {
        super(arity);
    }
}
