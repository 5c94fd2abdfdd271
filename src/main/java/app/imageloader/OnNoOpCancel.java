/*
 * Shared do-nothing Function1 returning Unit; the cast still throws on anything but a t.o.
 */
package app.imageloader;

public final class OnNoOpCancel implements kotlin.jvm.functions.Function1 {
    public static final OnNoOpCancel INSTANCE = new OnNoOpCancel();

    @Override
    public Object invoke(Object obj) {
        t.o options = (t.o) obj;
        return kotlin.Unit.INSTANCE;
    }
}
