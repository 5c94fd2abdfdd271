package factories;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * No-argument factories, picked by kind. Kind 10 makes the connectivity event flow: a hot flow
 * that keeps no past values.
 */
public final class IndexedFactory implements Function0 {
    public final int kind;

    public IndexedFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind == 10) {
            return SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        }
        throw new IllegalStateException("no factory of kind " + this.kind);
    }
}
