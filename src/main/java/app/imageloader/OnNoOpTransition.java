package app.imageloader;

/**
 * Shared no-op two-argument callback. Both casts still throw on a wrong argument type.
 */
public final class OnNoOpTransition implements kotlin.jvm.functions.Function2 {
    public static final OnNoOpTransition INSTANCE = new OnNoOpTransition();

    @Override
    public Object invoke(Object obj, Object obj2) {
        VivoVideoLoadContinuation request = (VivoVideoLoadContinuation) obj;
        AdController adController = (AdController) obj2;
        return kotlin.Unit.INSTANCE;
    }
}
