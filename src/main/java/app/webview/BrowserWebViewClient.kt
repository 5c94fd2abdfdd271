/*
 * Serves three owners, chosen by kind. Kind 0 passes links to the startActivity extension for a
 * FullscreenChromeClient. Kind 1 handles an in-app browser's buttons, external schemes and errors.
 * Kind 2 recovers a WebViewHolder after its renderer dies. Any kind a callback doesn't handle
 * falls back to the default client. Each branch casts owner, so a mismatched owner and kind throws
 * ClassCastException.
 */
package app.webview

import ads.features.AllowedSchemes
import ads.options.ExternalActionType
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import app.fullscreen.IntentUtils
import app.holder2.WebViewHolder
import app.holder2.WebViewOwner
import app.imageloader2.startActivity
import app.url.UrlScheme
import app.webstate.EmptyWebViewState
import com.ixtenix.talkingginger.R
import com.ixtenix.inventory.renderer.legacy.plugins.impl.mraid.nativefeatures.browser.MraidInternalBrowser
import java.util.Objects

internal class BrowserWebViewClient(private val owner: Any, private val kind: Int) : WebViewClient() {

  constructor(activity: MraidInternalBrowser) : this(activity, 1)

  private fun onLoadError(
    view: WebView,
    errorCode: Int,
    description: String,
    failingUrl: String
  ) {
  }

  override fun onPageFinished(view: WebView, url: String?) {
    when (kind) {
      1 -> {
        super.onPageFinished(view, url)
        // Both buttons start from the right chevron, and the back one is mirrored by scaleX below.
        // A direction that can't be taken is tinted gray.
        val forward = ContextCompat.getDrawable(view.context, R.drawable.ic_chevron_right_white_24dp)!!
        val back = ContextCompat.getDrawable(view.context, R.drawable.ic_chevron_right_white_24dp)!!
        val inactiveColor = PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN)
        if (!view.canGoBack()) {
          back.setColorFilter(inactiveColor)
        } else {
          back.colorFilter = null
        }

        val browser = owner as MraidInternalBrowser
        browser.getControlButton(1).setImageDrawable(back)
        browser.getControlButton(1).scaleX = -1f

        if (!view.canGoForward()) {
          forward.colorFilter = inactiveColor
        } else {
          forward.colorFilter = null
        }
        val ibForward = browser.getControlButton(2)
        ibForward.setImageDrawable(forward)
      }
      else -> super.onPageFinished(view, url)
    }
  }

  override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
    return when (kind) {
      // The extension's Boolean result decides whether the WebView still loads the link; a null
      // URL throws on !!.
      0 -> url!!.startActivity((owner as FullscreenChromeClient).activity)
      1 -> {
        // Empty URLs and plain http or https links return false, so the WebView loads them itself.
        if (url.isNullOrEmpty()) {
          return false
        } else if (!UrlScheme.HTTP.matchesScheme(url) && !UrlScheme.HTTPS.matchesScheme(url)) {
          val isJavascript = UrlScheme.JAVASCRIPT.matchesScheme(url)
          val activity = owner as MraidInternalBrowser
          // Other schemes go through the permission check below. Javascript links and store links
          // (market, amzn, appmarket prefixes) take the resolver path in the else branch.
          return if (!isJavascript && !url.startsWith("market") && !url.startsWith("amzn") && !url.startsWith("appmarket")) {
            try {
              // Phone and SMS links open only when that action is allowed; other schemes always open
              val allowed = if (UrlScheme.TEL.matchesScheme(url)) {
                AllowedSchemes.schemes.contains(ExternalActionType.TEL)
              } else {
                !UrlScheme.SMS.matchesScheme(url) || AllowedSchemes.schemes.contains(ExternalActionType.SMS)
              }
              if (allowed) {
                val intentExt = Intent("android.intent.action.VIEW", Uri.parse(url))
                val applicationContext = activity.applicationContext
                IntentUtils.startActivityForResult(applicationContext, intentExt, 51251)
              }

              // Returns true even when the scheme was not allowed. For example, a tel: link with
              // TEL disallowed is dropped rather than loaded.
              true
            } catch (exception: Exception) {
              // A failed launch closes the browser but still reports the URL as handled.
              activity.finish()
              true
            }
          } else {
            val uriIntent = Intent("android.intent.action.VIEW", Uri.parse(url))
            // When no app can take the intent, the WebView is left to load the URL.
            if (!IntentUtils.canHandle(view.context, uriIntent)) {
              return false
            } else {
              try {
                IntentUtils.openUri(view.context, Uri.parse(url))
                activity.finish()
              } catch (ignore: Exception) {
                return false
              }

              true
            }
          }
        } else {
          return false
        }
      }
      else -> super.shouldOverrideUrlLoading(view, url)
    }
  }

  override fun onReceivedError(
    view: WebView,
    errorCode: Int,
    description: String,
    failingUrl: String
  ) {
    when (kind) {
      1 -> {}
      else -> super.onReceivedError(view, errorCode, description, failingUrl)
    }
  }

  override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
    return when (kind) {
      2 -> {
        detail.toString()
        Objects.toString(view)
        val holder: WebViewOwner = owner as WebViewHolder
        // State is cleared only if this view is still the holder's current one, so a newer WebView
        // isn't reset.
        if (holder.getWebView() === view) {
          holder.state = EmptyWebViewState(null)
        }

        view.destroy()
        // Returning true tells the system the crash was handled, so the app process is not killed;
        // the destroyed view must not be used again.
        return true
      }
      else -> super.onRenderProcessGone(view, detail)
    }
  }
}
