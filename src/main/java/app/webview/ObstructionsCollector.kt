package app.webview

import com.ixtenix.felis.ui.webview.WebViewFragment

/**
 * Suspends while the flow emits, forwarding each safe-area value to unsafeInsets.
 */
internal suspend fun WebViewFragment.collectObstructions(): Nothing =
  displayObstructions.safeArea.collect { unsafeInsets.invoke(it) }
