/*
 * Coroutine body that destroys the renderer's web view. create() gives each continuation its own
 * copy holding the same renderer, and invoke() runs that copy at once with Unit. WebView calls
 * must run on the thread that created the view, normally the main thread, so this action has to be
 * launched on that thread's dispatcher.
 */
package app.mraid;

public final class WebViewDestroyAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MraidRenderer renderer;

    public WebViewDestroyAction(MraidRenderer mraidRenderer, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.renderer = mraidRenderer;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new WebViewDestroyAction(this.renderer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WebViewDestroyAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        D.h.L(obj);
        this.renderer.webView.destroy();
        return kotlin.Unit.INSTANCE;
    }
}
