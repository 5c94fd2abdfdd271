package app.coroutines;

/**
 * Returns kotlin.Unit.INSTANCE with no side effects; passed as the resume block by awaitActivityState.
 */
public final class NoOpUnitBlock extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public NoOpUnitBlock(int arity) {
        super(arity);
    }
}
