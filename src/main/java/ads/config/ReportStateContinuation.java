package ads.config;

import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation wrapper for reportState method
public final class ReportStateContinuation extends ContinuationImpl {
    /**
     * These fields hold values that must survive between suspension and resumption.
     */
    public PurchaseNotifier reporter; // Reporter instance
    public Map attributes; // Saved map
    public Object key; // Saved value
    public Object result; // Method result
    public final PurchaseNotifier owner; // Owner reporter
    public int stateBits; // State bits

    // Initializes ReportStateContinuation with reporter owner and continuation
    public ReportStateContinuation(PurchaseNotifier reporter, Continuation continuation) {
        super(continuation);
        this.owner = reporter;
    }

    // Invokes state reporting suspension with Result
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells reportState that it is being resumed with result rather than
        // started as a new call.
        this.stateBits |= 0x80000000;
        return owner.reportState(null, this);
    }
}
