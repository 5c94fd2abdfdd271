package browserui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ixtenix.inventory.renderer.legacy.plugins.impl.mraid.nativefeatures.browser.MraidInternalBrowser;

/**
 * Shows the page's loading progress in the browser's window progress bar and its title as the
 * activity title.
 */
public final class BrowserChromeClient extends WebChromeClient {
    public final MraidInternalBrowser browser;

    public BrowserChromeClient(MraidInternalBrowser browser) {
        this.browser = browser;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // The window progress bar runs from 0 to 10000.
        browser.setProgress(newProgress * 100);
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        browser.setTitle(title);
    }
}
