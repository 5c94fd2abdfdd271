/*
 * Handles WebView fullscreen video and popup windows. Showing a custom view hides the page and
 * placeholder, puts the view full size into the container and forces sensor landscape. Hiding
 * reverses each step and returns to sensor portrait. Popups get a child WebView only when
 * multi-window is enabled.
 */
package app.webview

import android.content.pm.ActivityInfo
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity

internal class FullscreenChromeClient(
  val activity: FragmentActivity,
  private val webView: WebView,
  private val placeholderView: ImageView,
  private val container: FrameLayout,
  private val multiWindowEnabled: Boolean
) : WebChromeClient() {
  private var customView: View? = null
  private var customViewCallback: CustomViewCallback? = null

  override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
    return if (multiWindowEnabled) {
      val childWebView = WebView(view.context)
      // Kind 0 routes every link in the popup to the startActivity extension through this client's
      // activity.
      childWebView.webViewClient = BrowserWebViewClient(this, 0)
      val transport = resultMsg.obj as WebView.WebViewTransport
      transport.webView = childWebView
      // Sending the message hands the child to the WebView; returning false instead declines the
      // new window.
      resultMsg.sendToTarget()
      true
    } else {
      false
    }
  }

  override fun onHideCustomView() {
    webView.visibility = View.VISIBLE
    placeholderView.visibility = View.VISIBLE
    container.visibility = View.GONE
    // The view is removed and the reference dropped, so the next show starts clean.
    container.removeView(customView)
    customView = null
    if (customViewCallback != null) customViewCallback = null
    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
  }

  override fun onShowCustomView(view: View, callback: CustomViewCallback) {
    customView = view
    customViewCallback = callback
    webView.visibility = View.GONE
    placeholderView.visibility = View.GONE
    container.visibility = View.VISIBLE
    container.addView(customView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
  }
}
