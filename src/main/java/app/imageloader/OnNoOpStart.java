/*
 * Shared do-nothing Function1 returning Unit; the cast still throws on anything but a t.o.
 */
package app.imageloader;

public final class OnNoOpStart implements kotlin.jvm.functions.Function1 {
    public static final OnNoOpStart INSTANCE = new OnNoOpStart();

    @Override
    public Object invoke(Object obj) {
        t.o options = (t.o) obj;
        return kotlin.Unit.INSTANCE;
    }
}
