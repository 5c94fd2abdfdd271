/*
 * Prepares a WebView for scripted playback. Apart from the transparent background, every setting
 * is posted to the given handler as its own task, so the settings run on that handler's thread in
 * the order posted and the WebViewClient2 is installed by the last post. Scripts from the helper's
 * pending list and an asset loader are passed into the client. The caller gets back the client
 * together with a token pool and the ad event plugin.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;

import androidx.webkit.WebViewAssetLoader;

import app.core.helpers.MultiRoleHelper;
import app.model.RequestManager;
import player.PlayerHolder;

import com.google.android.gms.internal.atv_ads_framework.s0;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import jsbridge.JsPathBridge;
import jsbridge.ScriptSource;

import tokens.TokenPool;

import runtime.WebToRuntimeBridge;

import tasks.PluginTask;

import tracking.AdEventsListenerPlugin;
import tracking.DaiTrackerJs;

import D5.WebView2;
import web.WebViewClient2;

public abstract class WebViewFactory {
    /**
     * Configures the WebView and returns the objects created for it.
     */
    public static s0 setUpWebView(
            final WebView2 webView,
            final Context context,
            final Handler handler,
            MultiRoleHelper multiRoleHelper, WebToRuntimeBridge webtoruntimebridge,
            JsPathBridge jspathtoruntimebridge,
            PlayerHolder playerHolder
    ) {
        // Make WebView background transparent.
        webView.setBackgroundColor(Color.TRANSPARENT);
        // A Handler runs posts in order, so the layer, JavaScript, user agent, file access, DOM
        // storage, scroll bar and media settings all apply before the client is set at the end.
        handler.post(new WebViewSettingsTask(webView, 1));

        handler.post(new WebViewSettingsTask(webView, 2));
        handler.post(new TaskRunnable(1, webView, context)); // set the UserAgent String
        handler.post(new WebViewSettingsTask(webView, 3));    // assets are served through the asset loader, not file URLs
        handler.post(new WebViewSettingsTask(webView, 4));   // to allow localStorage in webView

        // Hide scroll bars.
        handler.post(new WebViewSettingsTask(webView, 5));
        handler.post(new WebViewSettingsTask(webView, 6));
        handler.post(new WebViewSettingsTask(webView, 0));
        handler.post(new DispatchRunnable(webView, 0, multiRoleHelper, jspathtoruntimebridge));

        new DaiTrackerJs(context, webView, handler, playerHolder);
        AdEventsListenerPlugin adEventsListenerPlugin = new AdEventsListenerPlugin();
        adEventsListenerPlugin.handler = handler;
        adEventsListenerPlugin.listeners = new HashSet();
        adEventsListenerPlugin.events = new HashSet();
        // The plugin's handler and sets are filled in before its task is posted, so they are in
        // place when that task runs on the handler thread.
        handler.post(new PluginTask(19, adEventsListenerPlugin, webView));
        TokenPool tokenPool = new TokenPool(14);
        ArrayList pending = (ArrayList) ((RequestManager) multiRoleHelper.third).pending;

        // Scripts are joined in list order with no separator, and an empty pending list gives an
        // empty string.
        StringBuilder sb = new StringBuilder();
        Iterator it = pending.iterator();
        while (it.hasNext()) {
            ScriptSource scriptSource = (ScriptSource) it.next();
            sb.append(scriptSource.getScript());
        }
        String scripts = sb.toString();
        // Only requests to the intercept.jw domain under /assets/ are served from the app's
        // bundled assets.
        WebViewAssetLoader assetLoader = new WebViewAssetLoader.Builder()
                .setDomain("intercept.jw")
                .addPathHandler("/assets/", new WebViewAssetLoader.AssetsPathHandler(context))
                .build();

        WebViewClient2 webViewClientImpl = new WebViewClient2(context,
                assetLoader, webtoruntimebridge, scripts);
        handler.post(new TaskRunnable(0, webView, webViewClientImpl));

        return new s0(webViewClientImpl, tokenPool, adEventsListenerPlugin);
    }

}
