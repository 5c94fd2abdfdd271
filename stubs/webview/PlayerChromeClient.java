package webview;

import android.webkit.WebChromeClient;

import jsbridge.JsPathBridge;

/**
 * Stand-in for a JW Player internal: the chrome client of the web player's view, built from the
 * player's event source and the bridge that takes the page's calls.
 */
public class PlayerChromeClient extends WebChromeClient {
    public PlayerChromeClient(Object eventSource, JsPathBridge callbacks) {
    }
}
