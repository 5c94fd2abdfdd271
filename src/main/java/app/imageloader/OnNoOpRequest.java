package app.imageloader;

/**
 * Shared no-op callback. The cast still throws on anything but a VivoVideoLoadContinuation.
 */
public final class OnNoOpRequest implements Md.c {
    public static final OnNoOpRequest INSTANCE = new OnNoOpRequest();

    @Override
    public Object invoke(Object obj) {
        VivoVideoLoadContinuation request = (VivoVideoLoadContinuation) obj;
        return vd.q_2.a;
    }
}
