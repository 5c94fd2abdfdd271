/*
 * A zero-argument block that only returns Unit. awaitLifecycleState passes it to the lifecycle
 * wait, so reaching the state runs nothing extra.
 */
package app.coroutines;

public final class NoOpUnitBlockAlt extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public NoOpUnitBlockAlt(int arity) {
        super(arity);
    }
}
