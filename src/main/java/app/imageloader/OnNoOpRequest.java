package app.imageloader;

/**
 * Shared no-op callback. The cast still throws on anything but a VivoVideoLoadContinuation.
 */
public final class OnNoOpRequest implements kotlin.jvm.functions.Function1 {
    public static final OnNoOpRequest INSTANCE = new OnNoOpRequest();

    @Override
    public Object invoke(Object obj) {
        VivoVideoLoadContinuation request = (VivoVideoLoadContinuation) obj;
        return kotlin.Unit.INSTANCE;
    }
}
