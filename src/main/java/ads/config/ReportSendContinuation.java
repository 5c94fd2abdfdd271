package ads.config;

import java.util.LinkedHashMap;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation wrapper for sendToBe method
public final class ReportSendContinuation extends ContinuationImpl {
    public PurchaseNotifier reporter; // Reporter instance
    /**
     * This field keeps the report map across the suspension point.
     */
    public LinkedHashMap map; // Report data map
    public Object result; // Method result
    public final PurchaseNotifier owner; // Owner reporter
    public int stateBits; // State bits

    // Initializes ReportSendContinuation with reporter owner and continuation
    public ReportSendContinuation(PurchaseNotifier reporter, Continuation continuation) {
        super(continuation);
        this.owner = reporter;
    }

    // Invokes report sending suspension with Result
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption. sendToBe is reached through a static method
        // that takes the owner explicitly.
        this.stateBits |= 0x80000000;
        return PurchaseNotifier._access$sendToBe(owner, null, null, this);
    }
}
