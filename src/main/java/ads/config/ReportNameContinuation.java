package ads.config;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation wrapper for reportName method
public final class ReportNameContinuation extends ContinuationImpl {
    /**
     * These fields hold values that must survive between suspension and resumption.
     */
    public PurchaseNotifier reporter; // Reporter instance
    public String name; // Saved name
    public Object result; // Method result
    public final PurchaseNotifier owner; // Owner reporter
    public int stateBits; // State bits

    // Initializes ReportNameContinuation with reporter owner and continuation
    public ReportNameContinuation(PurchaseNotifier reporter, Continuation continuation) {
        super(continuation);
        this.owner = reporter;
    }

    // Invokes name reporting suspension with Result
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells reportName that it is being resumed with result rather than
        // started as a new call.
        this.stateBits |= 0x80000000;
        return owner.reportName(null, null, this);
    }
}
