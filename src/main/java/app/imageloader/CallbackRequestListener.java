/*
 * Adapts the four request events to Kotlin function objects: each event forwards its arguments
 * unchanged to the one function stored for it, and all four functions are fixed at construction.
 */
package app.imageloader;

import coil3.request.ImageRequest;
import coil3.request.SuccessResult;
import coil3.request.ErrorResult;

public final class CallbackRequestListener implements RequestListener {
    public final kotlin.jvm.functions.Function1 cancelCallback;
    public final kotlin.jvm.functions.Function1 successCallback;
    public final kotlin.jvm.functions.Function2 startCallback;
    public final kotlin.jvm.functions.Function2 errorCallback;

    /**
     * Argument order is cancel, success, start, error, which differs from the order of the
     * listener methods; a null function fails only when its event fires.
     */
    public CallbackRequestListener(kotlin.jvm.functions.Function1 cancelCallback, kotlin.jvm.functions.Function1 successCallback, kotlin.jvm.functions.Function2 startCallback, kotlin.jvm.functions.Function2 errorCallback) {
        this.cancelCallback = cancelCallback;
        this.successCallback = successCallback;
        this.startCallback = startCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void onStart(ImageRequest request, SuccessResult interceptor) {
        this.startCallback.invoke(request, interceptor);
    }

    @Override
    public final void onCancel(ImageRequest request) {
        this.cancelCallback.invoke(request);
    }

    @Override
    public final void onSuccess(ImageRequest request) {
        this.successCallback.invoke(request);
    }

    @Override
    public final void onError(ImageRequest request, ErrorResult adController) {
        this.errorCallback.invoke(request, adController);
    }
}
