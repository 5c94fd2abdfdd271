package app.hpl;

import java.util.List;

import app.config.ReceiptResponse;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

/**
 * Picks the base URL the app's services are reached at: the first of the URLs the host lookup
 * offers, with the region's defaults after them. The pick stays readable as current and is handed
 * to the onSelected callback. select is the suspending call written out by hand; its state lives
 * in a HostLookupContinuation, which keeps only the selector, so all that select needs after the
 * lookup is kept on the selector itself.
 */
public final class EndpointSelector {

    private volatile String current;

    private ServiceDiscovery serviceDiscovery;

    private Function1 onSelected;

    public static final String _access$current(EndpointSelector selector) {
        return selector.current;
    }

    /**
     * A failed lookup is treated like a receipt without URLs, so the region's first default is
     * picked.
     */
    public final Object select(HplTaskCall lookup, ServiceDiscovery serviceDiscovery, Function1 onSelected, Continuation continuation) {
        HostLookupContinuation state;
        if (continuation instanceof HostLookupContinuation && (((HostLookupContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (HostLookupContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new HostLookupContinuation(this, (ContinuationImpl) continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        EndpointSelector selector;
        ReceiptResponse receipt;
        switch (state.label) {
            case 0: {
                ResultKt.throwOnFailure(state.result);
                this.serviceDiscovery = serviceDiscovery;
                this.onSelected = onSelected;
                state.selector = this;
                state.label = 1;
                Object answer = lookup.resolve(state);
                if (answer == suspended) {
                    return suspended;
                }
                selector = this;
                receipt = (ReceiptResponse) answer;
                break;
            }
            case 1: {
                selector = state.selector;
                // A failed lookup resumes with its error, which counts as no receipt.
                Object answer = state.result;
                receipt = answer instanceof ReceiptResponse ? (ReceiptResponse) answer : null;
                break;
            }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        List urls = selector.serviceDiscovery.getAppBaseUrls(receipt);
        String url = (String) urls.get(0);
        selector.current = url;
        if (selector.onSelected != null) {
            selector.onSelected.invoke(url);
        }
        return url;
    }
}
