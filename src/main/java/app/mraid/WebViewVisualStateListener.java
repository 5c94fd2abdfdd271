/*
 * Runs the holder's visual state callback when WebView reports a completed visual state, but only
 * when the reported id equals the holder's current request id; other completions are ignored.
 */
package app.mraid;

import android.webkit.WebView;

public final class WebViewVisualStateListener extends WebView.VisualStateCallback {
    public final FlagHolder flagHolder;

    public WebViewVisualStateListener(FlagHolder flagHolder) {
        this.flagHolder = flagHolder;
    }

    @Override // android.webkit.WebView.VisualStateCallback
    public final void onComplete(long j) {
        FlagHolder flagHolder = this.flagHolder;
        if (j == FlagHolder._access$getVisualCallbackRequestId(flagHolder)) {
            flagHolder.onVisualStateComplete.invoke();
        }
    }
}
