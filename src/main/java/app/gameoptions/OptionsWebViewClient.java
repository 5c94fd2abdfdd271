/*
 * WebView client for the options web page. It shows the progress view while a page loads and hides
 * it when the page finishes or a request fails. For each link it decides whether the WebView or
 * another app opens it.
 */
package app.gameoptions;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import felis.di.ServiceLocator;
import registry.Logger2;
import app.ui.binding2.WebViewContentBinding;
import com.ixtenix.talkingginger.TalkingGingerApplication;

public final class OptionsWebViewClient extends WebViewClient {
    public final WebViewContentBinding binding;
    public final WebView webView;
    public final GameOptionsView state;

    public OptionsWebViewClient(WebViewContentBinding binding, WebView webView, GameOptionsView state) {
        super();
        this.binding = binding;
        this.webView = webView;
        this.state = state;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        View progress = binding.optionsWebViewProgress;
        progress.setVisibility(View.GONE);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        View progress = binding.optionsWebViewProgress;
        progress.setVisibility(View.VISIBLE);
    }

    /**
     * Errors on any request, not only the main page, hide the progress view.
     */
    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        View progress = binding.optionsWebViewProgress;
        progress.setVisibility(View.GONE);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Non-web links and links asking for the browser are handed to another app
        if (!url.startsWith("http://") && !url.startsWith("https://")
                || url.contains("o7browser=true")) {
            // With no connection the dialog is shown and nothing is opened.
            if (!ServiceLocator.getNetworkServices().connectivityObserver.getConnectivityState().isConnected) {
                TalkingGingerApplication.activity.checkAndOpenDialog(-9);
                return true;
            }
            try {
                Context context = webView.getContext();
                Intent newIntent = new Intent("android.intent.action.VIEW");
                newIntent.setData(Uri.parse(url));
                context.startActivity(newIntent);
            } catch (Exception e) {
                Logger2 logger = state.getLogger();
                Log.w("OptionsWebViewClient", "No app can open " + url, e);
                // When no app takes the intent, a web link falls back to the WebView; a non-web
                // link is only logged.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                }
            }
        } else {
            view.loadUrl(url);
        }
        // Returning true in every branch keeps the WebView from loading the url by itself; each
        // load here is explicit.
        return true;
    }
}
