/*
 * Construction queues a DispatchRunnable on the given Handler with this bridge and the WebView.
 * The JavaScript-callable method replies by evaluating resolvePromise() through the host's script
 * runner.
 */
package app.player2;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import D5.WebView2;

import L5.ScriptArg;

import app.util.cache.DispatchRunnable;

import com.jwplayer.api.b.a.t_2;

public final class JsBridge {

    public final p5.WebPlayerHost host;

    public JsBridge(Handler handler, WebView2 webView, p5.WebPlayerHost host, t_2 callback) {
        this.host = host;
        handler.post(new DispatchRunnable(15, this, webView));
    }

    @JavascriptInterface
    public final void onPlaylistItemCallbackInvoked(String str, int i) {
        this.host.scriptRunner.evaluate("resolvePromise()", true, new ScriptArg[0]);
    }
}
