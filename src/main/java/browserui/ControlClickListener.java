/*
 * Each browser button gets its own instance with a fixed action. A click reads the browser's
 * current web view and goes back or forward only when its history allows, reloads, or finishes the
 * browser.
 */
package browserui;

import android.view.View;
import android.webkit.WebView;

import com.ixtenix.inventory.renderer.legacy.plugins.impl.mraid.nativefeatures.browser.MraidInternalBrowser;

/**
 * Click handler of the in-app browser's buttons: 0 back, 1 forward, 2 reload, 3 close.
 */
public final class ControlClickListener implements View.OnClickListener {
    public final MraidInternalBrowser browser;
    public final int action;

    public ControlClickListener(MraidInternalBrowser browser, int action) {
        this.browser = browser;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Read on every click rather than kept, so a null web view makes actions 0 to 2 do
        // nothing.
        WebView webView = browser.webView;
        switch (action) {
            case 0:
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                }
                return;
            case 1:
                if (webView != null && webView.canGoForward()) {
                    webView.goForward();
                }
                return;
            case 2:
                if (webView != null) {
                    webView.reload();
                }
                return;
            // Any action outside 0 to 2, not only 3, finishes the browser.
            default:
                browser.finish();
        }
    }
}
