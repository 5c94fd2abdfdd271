/*
 * Holds the suspension state for JavaScriptExecutor.evaluate. On resume it stores the result and
 * calls evaluate again with null arguments and itself, so evaluate continues from this object's
 * label and fields instead of from those arguments.
 */
package app.mraid;

import android.webkit.WebView;

public final class WebViewLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public WebView webView;
    public MraidScript script;
    public Object result;
    public int label;

    public WebViewLoadContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return JavaScriptExecutor.evaluate(null, null, null, this);
    }
}
