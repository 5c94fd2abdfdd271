package app.imageloader;

/**
 * Shared no-op two-argument callback. Both casts still throw on a wrong argument type.
 */
public final class OnNoOpEvent implements kotlin.jvm.functions.Function2 {
    public static final OnNoOpEvent INSTANCE = new OnNoOpEvent();

    @Override
    public Object invoke(Object obj, Object obj2) {
        VivoVideoLoadContinuation request = (VivoVideoLoadContinuation) obj;
        RequestInterceptor interceptor = (RequestInterceptor) obj2;
        return kotlin.Unit.INSTANCE;
    }
}
