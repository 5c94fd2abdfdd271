package app.mraid;

/**
 * Suspend block that destroys the renderer's WebView. WebView calls belong on the thread that
 * created the view, so launch it there.
 */
public final class WebViewDestroyAction extends Dd.i implements Md.e_2 {
    public final MraidRenderer renderer;

    public WebViewDestroyAction(MraidRenderer mraidRenderer, Bd.e_2 continuation) {
        super(2, continuation);
        this.renderer = mraidRenderer;
    }

    @Override
    public final Bd.e_2 create(Object obj, Bd.e_2 continuation) {
        return new WebViewDestroyAction(this.renderer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WebViewDestroyAction) create((ae.J_2) obj, (Bd.e_2) obj2)).invokeSuspend(vd.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        D.h.L(obj);
        this.renderer.webView.destroy();
        return vd.q_2.a;
    }
}
