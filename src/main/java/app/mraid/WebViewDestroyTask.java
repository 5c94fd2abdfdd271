package app.mraid;

/**
 * Destroys the renderer's WebView, like WebViewDestroyAction. The view must not be used again
 * afterwards, because a destroyed WebView cannot be reused.
 */
public final class WebViewDestroyTask extends Dd.i implements Md.e_2 {
    public final MraidRenderer renderer;

    public WebViewDestroyTask(MraidRenderer mraidRenderer, Bd.e_2 continuation) {
        super(2, continuation);
        this.renderer = mraidRenderer;
    }

    @Override
    public final Bd.e_2 create(Object obj, Bd.e_2 continuation) {
        return new WebViewDestroyTask(this.renderer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WebViewDestroyTask) create((ae.J_2) obj, (Bd.e_2) obj2)).invokeSuspend(vd.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        D.h.L(obj);
        this.renderer.webView.destroy();
        return vd.q_2.a;
    }
}
