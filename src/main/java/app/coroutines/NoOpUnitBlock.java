package app.coroutines;

/**
 * Returns vd.q_2.a with no side effects; passed as the resume block by awaitActivityState.
 */
public final class NoOpUnitBlock extends Nd.t_2 implements Md.a_2 {
    @Override
    public final Object invoke() {
        return vd.q_2.a;
    }

    public NoOpUnitBlock(int arity) {
        super(arity);
    }
}
