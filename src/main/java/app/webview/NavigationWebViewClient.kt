/*
 * Records the URL of the latest page start, so that page-visible and error callbacks fire
 * onPageLoaded or onLoadError only for that main URL. It also sends selected social links out of
 * the WebView.
 */
package app.webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import app.imageloader2.startActivity

internal class NavigationWebViewClient(val activity: FragmentActivity, val onPageLoaded: () -> Any?, private val onLoadError: (String) -> Any?):
  WebViewClient() {
  private var lastUrl: String? = null

  private fun shouldOpenExternally(url: String): Boolean {
    for (host: String in listOf("discord.gg", "facebook.com")) {
      val pattern = Regex("https://(www\\.)?$host(.)+")
      if (pattern.matches(url)) {
        return url.startActivity(activity)
      }
    }
    return false
  }

  override fun onPageCommitVisible(view: WebView, url: String?) {
    super.onPageCommitVisible(view, url)
    // After an error clears lastUrl, a later commit of that page won't report success.
    if (url == lastUrl) {
      onPageLoaded.invoke()
    }
  }

  override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
    lastUrl = url
    super.onPageStarted(view, url, favicon)
  }

  override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
    val errorUrl = request.url.toString()
    if (errorUrl == lastUrl) {
      lastUrl = null
      onLoadError.invoke(errorUrl)
    }
  }

  /**
   * Both overloads share one rule: a null URL or a non-matching link returns false and loads in
   * place.
   */
  override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
    val url = request?.url?.toString()
    return if(url != null) {
      shouldOpenExternally(url)
    } else {
      false
    }
  }

  @Suppress("OVERRIDE_DEPRECATION")
  override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
    return if(url != null) {
      shouldOpenExternally(url)
    } else {
      false
    }
  }
}
