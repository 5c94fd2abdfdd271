/*
 * Applies one WebView setting per instance, chosen by action, so a caller can post each setting to
 * a handler as a separate task and control the order in which they apply.
 */
package app.dispatch;

import D5.WebView2;

public final class WebViewSettingsTask implements Runnable {
    public final int action;
    public final WebView2 webView;

    public WebViewSettingsTask(WebView2 webView, int action) {
        this.action = action;
        this.webView = webView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                this.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                break;
            case 1:
                this.webView.setLayerType(2, null);
                break;
            case 2:
                this.webView.getSettings().setJavaScriptEnabled(true);
                break;
            case 3:
                this.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                break;
            case 4:
                this.webView.getSettings().setDomStorageEnabled(true);
                break;
            case 5:
                this.webView.setHorizontalScrollBarEnabled(false);
                break;
            // Action 6, and any value not listed above, turns off the vertical scroll bar.
            default:
                this.webView.setVerticalScrollBarEnabled(false);
                break;
        }
    }
}
