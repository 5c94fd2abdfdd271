package web;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.webkit.WebViewAssetLoader;

/**
 * Stand-in for a JW Player internal: the web player's client, made with the asset loader that
 * serves the app's assets to the page, the bridge to the runtime and the components' joined
 * scripts. The stand-in serves the asset loader's paths and nothing else.
 */
public class WebViewClient2 extends WebViewClient {
    public final Context context;
    public final WebViewAssetLoader assetLoader;
    public final Object bridge;
    public final String scripts;

    public WebViewClient2(Context context, WebViewAssetLoader assetLoader, Object bridge, String scripts) {
        this.context = context;
        this.assetLoader = assetLoader;
        this.bridge = bridge;
        this.scripts = scripts;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return assetLoader.shouldInterceptRequest(request.getUrl());
    }
}
