/*
 * Routes the three J.b_2 callbacks to stored functions: a goes to the cancel function, b to the
 * end function and c to the start function, each receiving the t.o argument unchanged.
 */
package app.imageloader;

public final class CompositeTransitionListener implements J.b_2 {
    public final kotlin.jvm.functions.Function1 onCancelCallback;
    public final kotlin.jvm.functions.Function1 onEndCallback;

    public final kotlin.jvm.functions.Function1 onStartCallback;

    /**
     * Takes start first, then cancel, then end.
     */
    public CompositeTransitionListener(kotlin.jvm.functions.Function1 onStartCallback, kotlin.jvm.functions.Function1 onCancelCallback, kotlin.jvm.functions.Function1 onEndCallback) {
        this.onStartCallback = onStartCallback;
        this.onCancelCallback = onCancelCallback;
        this.onEndCallback = onEndCallback;
    }

    @Override
    public final void a(t.o options) {
        this.onCancelCallback.invoke(options);
    }

    @Override
    public final void b(t.o options) {
        this.onEndCallback.invoke(options);
    }

    @Override
    public final void c(t.o options) {
        this.onStartCallback.invoke(options);
    }
}
