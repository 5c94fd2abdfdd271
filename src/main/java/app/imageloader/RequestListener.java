package app.imageloader;

/**
 * Receives the four outcomes of one request. Errors also pass an AdController.
 */
public interface RequestListener {
    void onStart(VivoVideoLoadContinuation vivoVideoLoadContinuation, RequestInterceptor interceptor);

    void onCancel(VivoVideoLoadContinuation vivoVideoLoadContinuation);

    void onSuccess(VivoVideoLoadContinuation vivoVideoLoadContinuation);

    void onError(VivoVideoLoadContinuation vivoVideoLoadContinuation, AdController adController);
}
