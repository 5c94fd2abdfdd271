/*
 * Coroutine body that calls destroy() on the renderer's web view, after which the view must not be
 * used again. create() builds a copy tied to the new continuation, and invoke() runs it
 * immediately. Because WebView methods belong to the view's creating thread, the launching
 * dispatcher must run on that thread.
 */
package app.mraid;

public final class WebViewDestroyTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MraidRenderer renderer;

    public WebViewDestroyTask(MraidRenderer mraidRenderer, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.renderer = mraidRenderer;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new WebViewDestroyTask(this.renderer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WebViewDestroyTask) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        D.h.L(obj);
        this.renderer.webView.destroy();
        return kotlin.Unit.INSTANCE;
    }
}
