package app.imageloader;

/**
 * Forwards each listener event unchanged to its own callback. The constructor takes cancel,
 * success, start, error, which differs from the event order, so swapped arguments silently
 * misroute events.
 */
public final class CallbackRequestListener implements RequestListener {
    public final Md.c cancelCallback;
    public final Md.c successCallback;
    public final Md.e_2 startCallback;
    public final Md.e_2 errorCallback;

    public CallbackRequestListener(Md.c cancelCallback, Md.c successCallback, Md.e_2 startCallback, Md.e_2 errorCallback) {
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
