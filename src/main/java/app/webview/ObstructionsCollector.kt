package app.webview

import app.insets.InsetsControllerImpl
import com.ixtenix.felis.ui.webview.WebViewFragment

/**
 * Suspends while the flow emits, forwarding each safe-area value to unsafeInsets. The cast
 * requires InsetsControllerImpl.
 */
internal suspend fun WebViewFragment.collectObstructions() =
  (displayObstructions as InsetsControllerImpl).insetsTracker.safeAreaFlow.collect { unsafeInsets.invoke(it) }
