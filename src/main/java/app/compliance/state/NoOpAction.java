/*
 * Zero-argument Kotlin lambda that does nothing and returns Unit; the constructor hands its arity
 * to Lambda unchanged.
 */
package app.compliance.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpAction(int arity) {
        super(arity);
    }
}
