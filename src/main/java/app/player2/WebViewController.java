package app.player2;

import D5.WebView2;

/**
 * Owns the web view the player page runs in; LifecycleRunnable resumes, pauses and destroys it,
 * and scripts for the page are evaluated on it.
 */
public final class WebViewController {
    public final WebView2 webView;

    public WebViewController(WebView2 webView) {
        this.webView = webView;
    }
}
