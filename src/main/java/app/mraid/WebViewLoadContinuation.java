package app.mraid;

import android.webkit.WebView;

/**
 * Holds the WebView, the script, the result and the label while JavaScriptExecutor.evaluate is
 * suspended.
 */
public final class WebViewLoadContinuation extends Dd.c {
    public WebView webView;
    public MraidScript script;
    public Object result;
    public int label;

    public WebViewLoadContinuation(Bd.e_2 continuation) {
        super(continuation);
    }

    @Override // Dd.c
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters evaluate with this object so that it resumes from the saved state.
        return JavaScriptExecutor.evaluate(null, null, null, this);
    }
}
