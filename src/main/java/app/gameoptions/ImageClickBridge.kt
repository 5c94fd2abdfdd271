package app.gameoptions

import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.web.openExternalWebView
import com.ixtenix.talkingfriends.FriendsBaseActivity
import felis.di.ServiceLocator

class ImageClickBridge(private val faqUrl: String?, private val webView: WebView) {
    /**
     * Only methods with this annotation are callable from page JavaScript. When online, a null
     * faqUrl makes the tap do nothing. Offline the context must be a FriendsBaseActivity.
     */
    @JavascriptInterface
    fun onImageClicked() {
        val connectivityState = ServiceLocator.getNetworkServices().connectivityObserver.getConnectivityState()
        if (connectivityState.isConnected) {
            faqUrl?.let { faqUrl ->
                faqUrl.openExternalWebView(
                    webView.context
                )
            }
        } else {
            (webView.context as FriendsBaseActivity).checkAndOpenDialog(
                -9
            )
        }
    }
}
