package app.imageloader;

/**
 * Shared no-op callback. The cast still throws on anything but t.o.
 */
public final class OnNoOpCancel implements Md.c {
    public static final OnNoOpCancel INSTANCE = new OnNoOpCancel();

    @Override
    public Object invoke(Object obj) {
        t.o options = (t.o) obj;
        return vd.q_2.a;
    }
}
