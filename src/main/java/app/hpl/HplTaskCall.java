package app.hpl;

import app.config.ReceiptResponse;
import app.network.ApiException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import retrofit2.Call;
import retrofit2.KotlinExtensions;
import retrofit2.Response;

/**
 * One host lookup: the backend's receipt with the base URLs it offers. resolve is the suspending
 * call written out by hand; its state lives in a HostResolveContinuation, so a resumed call goes
 * on from where it stopped.
 */
public final class HplTaskCall {

    public final Call call;

    public HplTaskCall(Call call) {
        this.call = call;
    }

    /**
     * The receipt, or null when the answer has no body. An HTTP status other than 2xx ends the
     * call with an ApiException carrying that status; a failed transport ends it with its own
     * error.
     */
    public final Object resolve(Continuation continuation) {
        HostResolveContinuation state;
        if (continuation instanceof HostResolveContinuation && (((HostResolveContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (HostResolveContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new HostResolveContinuation(this, (ContinuationImpl) continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object answer;
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.label = 1;
                answer = KotlinExtensions.awaitResponse(this.call, state);
                if (answer == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(state.result);
                answer = state.result;
                break;
            case 2:
                // Resumed with the ApiException handed to suspendAndThrow below: this throws it.
                ResultKt.throwOnFailure(state.result);
                return null;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Response response = (Response) answer;
        if (!response.isSuccessful()) {
            state.label = 2;
            return KotlinExtensions.suspendAndThrow(new ApiException(response.code(), response.message()), state);
        }
        return (ReceiptResponse) response.body();
    }
}
