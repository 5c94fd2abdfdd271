package app.imageloader;

/**
 * Shared no-op callback. The cast still throws on anything but t.o.
 */
public final class OnNoOpFinish implements Md.c {
    public static final OnNoOpFinish INSTANCE = new OnNoOpFinish();

    @Override
    public Object invoke(Object obj) {
        t.o options = (t.o) obj;
        return vd.q_2.a;
    }
}
