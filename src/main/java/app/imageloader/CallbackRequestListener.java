package app.imageloader;

/**
 * Forwards each listener event unchanged to its own callback. The constructor takes cancel,
 * success, start, error, which differs from the event order, so swapped arguments silently
 * misroute events.
 */
public final class CallbackRequestListener implements RequestListener {
    public final kotlin.jvm.functions.Function1 cancelCallback;
    public final kotlin.jvm.functions.Function1 successCallback;
    public final kotlin.jvm.functions.Function2 startCallback;
    public final kotlin.jvm.functions.Function2 errorCallback;

    public CallbackRequestListener(kotlin.jvm.functions.Function1 cancelCallback, kotlin.jvm.functions.Function1 successCallback, kotlin.jvm.functions.Function2 startCallback, kotlin.jvm.functions.Function2 errorCallback) {
        this.cancelCallback = cancelCallback;
        this.successCallback = successCallback;
        this.startCallback = startCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void onStart(VivoVideoLoadContinuation vivoVideoLoadContinuation, RequestInterceptor interceptor) {
        this.startCallback.invoke(vivoVideoLoadContinuation, interceptor);
    }

    @Override
    public final void onCancel(VivoVideoLoadContinuation vivoVideoLoadContinuation) {
        this.cancelCallback.invoke(vivoVideoLoadContinuation);
    }

    @Override
    public final void onSuccess(VivoVideoLoadContinuation vivoVideoLoadContinuation) {
        this.successCallback.invoke(vivoVideoLoadContinuation);
    }

    @Override
    public final void onError(VivoVideoLoadContinuation vivoVideoLoadContinuation, AdController adController) {
        this.errorCallback.invoke(vivoVideoLoadContinuation, adController);
    }
}
