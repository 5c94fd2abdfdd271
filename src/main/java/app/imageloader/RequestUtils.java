package app.imageloader;

public abstract class RequestUtils {
    /**
     * Returns kotlin.Unit.INSTANCE at once without using the delegate or the continuation.
     */
    public static Object runRequest(RequestDelegate requestDelegate, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
